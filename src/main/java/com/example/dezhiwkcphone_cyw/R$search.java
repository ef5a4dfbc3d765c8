/*
 * Declares two int ID constants: nothing at 0x7f1d0000, search_result at 0x7f1d0001.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$search {
    public static final int nothing=0x7f1d0000;
    public static final int search_result=0x7f1d0001;
}
