/*
 * Integer ids for the data binding variable names, numbered 0 to 6; DataBinderMapperImpl maps each
 * id back to its name.
 */
package com.syvinor;

public class BR {
  public static final int _all = 0;

  public static final int event = 1;

  public static final int handler = 2;

  public static final int inLocalTime = 3;

  public static final int isTimesVisible = 4;

  public static final int item = 5;

  public static final int position = 6;
}
