/*
 * Declares a single int ID constant, imageview, valued 0x7f2d0000.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$guid {
    public static final int imageview=0x7f2d0000;
}
