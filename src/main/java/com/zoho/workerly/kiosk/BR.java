package com.zoho.workerly.kiosk;

/**
 * Ids of the bindable variables, the same numbers as DataBinderMapperImpl's InnerBrLookup and the
 * setVariable checks of the binding classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int itemViewModel = 2;

  public static final int viewModel = 3;
}
