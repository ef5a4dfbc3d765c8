/*
 * Holds five int resource identifiers for the items of a watch list entry, each a distinct fixed
 * constant.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$watch
{
  public static final int checkBox = 2133721088;
  public static final int icon = 2133721091;
  public static final int icon_time = 2133721092;
  public static final int teacher_img = 2133721089;
  public static final int watch_title = 2133721090;
}
