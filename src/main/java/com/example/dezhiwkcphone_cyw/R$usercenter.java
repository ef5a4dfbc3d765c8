/*
 * Holds int resource identifiers for the user centre screen, one constant per named item, several
 * in pairs such as collection and collectionNum or watch and watchNum. Values are fixed and
 * distinct, so code refers to each item only through its name here.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$usercenter
{
  public static final int chuzhongshengyu = 2132869127;
  public static final int chuzhongvip = 2132869126;
  public static final int collection = 2132869128;
  public static final int collectionNum = 2132869129;
  public static final int coupons = 2132869134;
  public static final int couponsNum = 2132869138;
  /**
   * coupons_ differs from coupons only by its trailing underscore, yet its value is different, so
   * the two names point at separate resources.
   */
  public static final int coupons_ = 2132869136;
  public static final int download = 2132869130;
  public static final int downloadNum = 2132869131;
  /**
   * The numbered img names are not in value order: img6 holds 2132869144, which falls between img3
   * and img4.
   */
  public static final int img1 = 2132869135;
  public static final int img2 = 2132869140;
  public static final int img3 = 2132869142;
  public static final int img4 = 2132869147;
  public static final int img5 = 2132869150;
  public static final int img6 = 2132869144;
  public static final int invite = 2132869143;
  public static final int invite_message = 2132869145;
  public static final int iv_msg_new = 2132869121;
  public static final int layout_chuzhong = 2132869125;
  public static final int message = 2132869120;
  public static final int notvip = 2132869124;
  public static final int opinion = 2132869149;
  public static final int right = 2132869137;
  public static final int setting = 2132869151;
  public static final int share = 2132869146;
  public static final int sharegift_text = 2132869148;
  public static final int user_icon = 2132869122;
  public static final int username = 2132869123;
  public static final int vip = 2132869139;
  public static final int watch = 2132869132;
  public static final int watchNum = 2132869133;
  public static final int weikecard = 2132869141;
}
