/*
 * Integer ids for bindable properties, compared against in setVariable and change callbacks.
 */
package com.zalvevia.app;

public class BR {
  public static final int _all = 0;

  public static final int positon = 1;

  public static final int viewModel = 2;

  public static final int position = 3;
}
