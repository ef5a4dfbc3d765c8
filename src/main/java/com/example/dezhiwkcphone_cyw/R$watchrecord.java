/*
 * Holds int resource identifiers for the watch record screen, including the list, the check-all
 * and delete controls and the two layouts named haslayout and nolayout.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$watchrecord
{
  public static final int btnlayout = 2133065729;
  public static final int checkall = 2133065734;
  public static final int delete = 2133065735;
  public static final int haslayout = 2133065732;
  public static final int list_layout = 2133065728;
  public static final int nolayout = 2133065731;
  public static final int s_watchrecord_list = 2133065733;
  public static final int title_rel = 2133065730;
}
