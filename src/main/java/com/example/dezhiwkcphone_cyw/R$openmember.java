/*
 * Declares 40 int ID constants covering 0x7f0d0000 to 0x7f0d0027, each value used once. Values
 * follow a grouping order rather than the alphabetical field order, so names that belong together
 * take neighbouring numbers.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$openmember {
    /**
     * alipay (0x7f0d0006) and wxpay (0x7f0d0007) come before their radio IDs, alipay_radio
     * (0x7f0d0008) and wxpay_radio (0x7f0d0009).
     */
    public static final int alipay=0x7f0d0006;
    public static final int alipay_radio=0x7f0d0008;
    public static final int coupons_layout=0x7f0d000a;
    public static final int coupons_price=0x7f0d0014;
    public static final int coupons_pricelayout=0x7f0d0012;
    public static final int half_year=0x7f0d0021;
    public static final int img1=0x7f0d0001;
    public static final int intro=0x7f0d0002;
    public static final int layout1=0x7f0d0017;
    public static final int list=0x7f0d000d;
    public static final int list_text=0x7f0d000b;
    public static final int now_pay=0x7f0d0016;
    public static final int onem=0x7f0d001c;
    public static final int onem_price=0x7f0d001d;
    /**
     * onemonth, onem and onem_price take 0x7f0d001b to 0x7f0d001d. threemonth, half_year and
     * oneyear each start the next block of three in the same pattern, ending at oney_price,
     * 0x7f0d0026.
     */
    public static final int onemonth=0x7f0d001b;
    public static final int oney=0x7f0d0025;
    public static final int oney_price=0x7f0d0026;
    public static final int oneyear=0x7f0d0024;
    public static final int price_all=0x7f0d0010;
    public static final int price_all_tv1=0x7f0d000f;
    public static final int price_all_tv2=0x7f0d0011;
    public static final int price_all_tv3=0x7f0d0013;
    public static final int price_all_tv4=0x7f0d0015;
    /**
     * From 0x7f0d000e to 0x7f0d0016 the order runs price_alllayout, price_all_tv1, price_all,
     * price_all_tv2, coupons_pricelayout, price_all_tv3, coupons_price, price_all_tv4, now_pay.
     */
    public static final int price_alllayout=0x7f0d000e;
    public static final int pull_down=0x7f0d000c;
    public static final int rl_one=0x7f0d0003;
    public static final int rl_six=0x7f0d0004;
    public static final int rl_year=0x7f0d0005;
    public static final int scrollview=0x7f0d0000;
    public static final int sixm=0x7f0d0022;
    public static final int sixm_price=0x7f0d0023;
    public static final int spcard_item_tv=0x7f0d0027;
    public static final int state=0x7f0d001a;
    public static final int threem=0x7f0d001f;
    public static final int threem_price=0x7f0d0020;
    public static final int threemonth=0x7f0d001e;
    public static final int tv_cz=0x7f0d0019;
    public static final int tv_gz=0x7f0d0018;
    public static final int wxpay=0x7f0d0007;
    public static final int wxpay_radio=0x7f0d0009;
}
