/*
 * Declares one menu ID constant, main, valued 0x7f0b0000.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$menu {
    public static final int main=0x7f0b0000;
}
