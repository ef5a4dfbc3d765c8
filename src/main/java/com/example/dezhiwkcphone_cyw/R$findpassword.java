/*
 * Declares seven int ID constants, 0x7f170000 to 0x7f170006 with each value used once, in an order
 * unrelated to the alphabetical field order.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$findpassword {
    public static final int account=0x7f170000;
    public static final int btn_commit=0x7f170006;
    public static final int btn_yanzhengma=0x7f170002;
    public static final int password=0x7f170003;
    public static final int tab_password1=0x7f170005;
    public static final int tab_password2=0x7f170004;
    public static final int yanzhengma=0x7f170001;
}
