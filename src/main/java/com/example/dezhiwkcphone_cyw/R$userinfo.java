/*
 * Holds int resource identifiers for the user information screen, covering the icon, name and
 * grade items and the grade choices.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$userinfo
{
  public static final int chuer = 2132934670;
  public static final int chusan = 2132934671;
  public static final int chuyi = 2132934669;
  public static final int gaoer = 2132934673;
  public static final int gaosan = 2132934674;
  public static final int gaoyi = 2132934672;
  public static final int gradelist = 2132934667;
  public static final int img1 = 2132934657;
  public static final int img2 = 2132934661;
  public static final int img3 = 2132934665;
  public static final int layout_grade = 2132934663;
  public static final int layout_icon = 2132934656;
  public static final int layout_name = 2132934660;
  public static final int student_grade = 2132934666;
  public static final int tv1 = 2132934659;
  public static final int tv3 = 2132934664;
  /**
   * user_icon and username also exist in R$usercenter with other values, so the enclosing class
   * decides which resource is meant.
   */
  public static final int user_icon = 2132934658;
  public static final int username = 2132934662;
  public static final int xiaoxue = 2132934668;
}
