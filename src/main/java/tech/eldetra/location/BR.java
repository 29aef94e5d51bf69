package tech.eldetra.location;

/**
 * Data-binding variable ids of the app's layouts. The Impl classes compare these values as
 * literals in setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int goods = 1;

  public static final int msg = 2;

  public static final int viewModel = 3;

  public static final int myAuthViewModel = 4;

  public static final int pathViewModel = 5;
}
