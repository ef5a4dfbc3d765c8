/*
 * Holds two int resource identifiers, relate and now_register, as fixed constants.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$thirdlogin
{
  public static final int now_register = 2132803585;
  public static final int relate = 2132803584;
}
