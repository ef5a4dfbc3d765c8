/*
 * Declares 18 int ID constants, 0x7f1e0000 to 0x7f1e0011 with each value used once. Values ascend
 * in a grouping order rather than by name. For example, layout_1 (0x7f1e0000) is followed by
 * layout1_tv1 and layout1_tv2. getversion sits at 0x7f1e000b, and logout takes the highest value.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$setting {
    public static final int getversion=0x7f1e000b;
    public static final int img1=0x7f1e0007;
    public static final int img3=0x7f1e000a;
    public static final int img5=0x7f1e0010;
    public static final int layout1_tv1=0x7f1e0001;
    public static final int layout1_tv2=0x7f1e0002;
    public static final int layout2_tv1=0x7f1e0004;
    public static final int layout2_tv2=0x7f1e0005;
    public static final int layout4_tv1=0x7f1e0009;
    public static final int layout5_tv1=0x7f1e000c;
    public static final int layout5_tv2=0x7f1e000d;
    public static final int layout6_tv1=0x7f1e000f;
    public static final int layout_1=0x7f1e0000;
    public static final int layout_2=0x7f1e0003;
    public static final int layout_3=0x7f1e0006;
    public static final int layout_4=0x7f1e0008;
    public static final int layout_6=0x7f1e000e;
    public static final int logout=0x7f1e0011;
}
