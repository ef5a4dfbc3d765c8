/*
 * Groups three attribute ids for a rounded image view, with index constants giving each
 * attribute's position in that array.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$styleable
{
  public static final int[] roundedimageview = { 2130771968, 2130771969, 2130771970 };
  /**
   * Index 1 selects the second array entry, the inside colour; thickness is at 0 and outside
   * colour at 2.
   */
  public static final int roundedimageview_border_inside_color = 1;
  public static final int roundedimageview_border_outside_color = 2;
  public static final int roundedimageview_border_thickness = 0;
}
