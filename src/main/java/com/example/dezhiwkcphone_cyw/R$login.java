/*
 * Declares 14 int ID constants, 0x7f190000 to 0x7f19000d with each value used once. As in
 * R$findpassword and R$register, tab_password2 (0x7f190004) is numbered below tab_password1
 * (0x7f190005).
 */
package com.example.dezhiwkcphone_cyw;

public final class R$login {
    public static final int account=0x7f190001;
    public static final int cb=0x7f19000d;
    public static final int forget_tv=0x7f190007;
    public static final int loginButton=0x7f190006;
    public static final int marginlayout=0x7f190000;
    public static final int passlayout=0x7f190002;
    public static final int password=0x7f190003;
    public static final int position=0x7f19000a;
    public static final int register=0x7f190008;
    public static final int tab_password1=0x7f190005;
    public static final int tab_password2=0x7f190004;
    public static final int threelogin=0x7f190009;
    public static final int weixin=0x7f19000c;
    public static final int wxlayout=0x7f19000b;
}
