/*
 * Declares seven ID constants whose low halves match R$findpassword name for name, e.g. password
 * 0x7f1c0003 versus 0x7f170003.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$register {
    public static final int account=0x7f1c0000;
    public static final int btn_commit=0x7f1c0006;
    public static final int btn_yanzhengma=0x7f1c0002;
    public static final int password=0x7f1c0003;
    public static final int tab_password1=0x7f1c0005;
    public static final int tab_password2=0x7f1c0004;
    public static final int yanzhengma=0x7f1c0001;
}
