/*
 * Declares five int ID constants, 0x7f1b0000 to 0x7f1b0004; btn_commit here is 0x7f1b0004, unlike
 * R$register's.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$openrelate {
    public static final int account=0x7f1b0001;
    public static final int btn_commit=0x7f1b0004;
    public static final int btn_yanzhengma=0x7f1b0003;
    public static final int linearLayout1=0x7f1b0000;
    public static final int yanzhengma=0x7f1b0002;
}
