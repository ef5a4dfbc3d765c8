/*
 * Holds four int resource identifiers, named phone, yanzhengma, getCode and btn_commit, each a
 * distinct constant.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$verify
{
  public static final int btn_commit = 2133000195;
  public static final int getCode = 2133000194;
  public static final int phone = 2133000192;
  public static final int yanzhengma = 2133000193;
}
