/*
 * Integer ids naming data-binding properties; _all takes zero.
 */
package com.velvemex.nkenne;

public class BR {
  public static final int _all = 0;

  public static final int isChecked = 1;

  public static final int name = 2;
}
