/*
 * Holds seven int resource identifiers, named ed1, ed2, tv1, tv2, layout_1, layout_2 and
 * img_btn_yes, each a distinct fixed constant.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$weikecard
{
  public static final int ed1 = 2133131266;
  public static final int ed2 = 2133131269;
  public static final int img_btn_yes = 2133131270;
  public static final int layout_1 = 2133131264;
  public static final int layout_2 = 2133131267;
  public static final int tv1 = 2133131265;
  public static final int tv2 = 2133131268;
}
