/*
 * Declares five int ID constants, nolayout, haslayout, btnlayout, checkall, delete, numbered
 * upward from 0x7f2c0000.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$singlecollection {
    public static final int btnlayout=0x7f2c0002;
    public static final int checkall=0x7f2c0003;
    public static final int delete=0x7f2c0004;
    public static final int haslayout=0x7f2c0001;
    public static final int nolayout=0x7f2c0000;
}
