package galbedex.lib;

/**
 * Data-binding variable ids of the library's layouts, as its DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int allowed = 1;

  public static final int item = 2;

  public static final int viewModel = 3;
}
