/*
 * Declares one raw ID constant, beep, valued 0x7f050000.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$raw {
    public static final int beep=0x7f050000;
}
