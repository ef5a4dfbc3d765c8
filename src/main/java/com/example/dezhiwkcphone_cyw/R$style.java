/*
 * Lists style resource identifiers as int constants, one per style name, so Java code can name a
 * style by a constant instead of a literal. The class is final and has only static final fields,
 * so nothing here is built or changed at run time. Each value must stay equal to the id the
 * resource table gives that style, or a lookup resolves to the wrong style or fails.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$style
{
  /**
   * The capitalised names, AlertDialog through PopupAnimation, cover themes and dialog or
   * animation styles; every value in this class is distinct, so no two names resolve to one style.
   */
  public static final int AlertDialog = 2131230722;
  public static final int AppBaseTheme = 2131230720;
  public static final int AppTheme = 2131230721;
  public static final int BaseDialog = 2131230774;
  public static final int CustomDialog = 2131230772;
  public static final int CustomProgressStyle = 2131230723;
  public static final int GiftDialog = 2131230773;
  public static final int PopupAnimation = 2131230724;
  /**
   * Names pair a colour word with a number, but the values are not ordered by that number:
   * black_12 holds 2131230734 while black_30 holds 2131230725, and white_24 sits above white_20,
   * so no value can be computed from a name.
   */
  public static final int black_12 = 2131230734;
  public static final int black_13 = 2131230733;
  public static final int black_15 = 2131230732;
  public static final int black_16 = 2131230731;
  public static final int black_17 = 2131230730;
  public static final int black_18 = 2131230729;
  public static final int black_20 = 2131230728;
  public static final int black_22 = 2131230727;
  public static final int black_25 = 2131230726;
  public static final int black_30 = 2131230725;
  public static final int blue_13 = 2131230751;
  public static final int blue_15 = 2131230752;
  public static final int blue_20 = 2131230753;
  public static final int bluesky_12 = 2131230766;
  public static final int bluesky_20 = 2131230767;
  public static final int bluesky_45 = 2131230768;
  public static final int gray_12 = 2131230741;
  public static final int gray_13 = 2131230740;
  public static final int gray_15 = 2131230739;
  public static final int gray_17 = 2131230738;
  public static final int gray_20 = 2131230737;
  public static final int gray_25 = 2131230736;
  public static final int gray_30 = 2131230735;
  public static final int graycard_10 = 2131230769;
  public static final int graycard_20 = 2131230770;
  public static final int graycard_45 = 2131230771;
  public static final int green_15 = 2131230763;
  public static final int green_17 = 2131230764;
  public static final int green_25 = 2131230765;
  public static final int loading_dialog = 2131230778;
  public static final int progress_bar_style = 2131230779;
  public static final int red_12 = 2131230754;
  public static final int red_13 = 2131230755;
  public static final int red_15 = 2131230756;
  public static final int red_17 = 2131230757;
  public static final int red_18 = 2131230758;
  public static final int red_20 = 2131230759;
  public static final int red_25 = 2131230760;
  public static final int red_30 = 2131230761;
  public static final int red_45 = 2131230762;
  public static final int text_15_666666 = 2131230776;
  public static final int text_15_ffffff_sdw = 2131230777;
  public static final int text_16_666666 = 2131230775;
  public static final int white_12 = 2131230750;
  public static final int white_13 = 2131230749;
  public static final int white_14 = 2131230748;
  public static final int white_15 = 2131230747;
  public static final int white_16 = 2131230746;
  public static final int white_17 = 2131230745;
  public static final int white_20 = 2131230743;
  public static final int white_24 = 2131230744;
  public static final int white_30 = 2131230742;
}
