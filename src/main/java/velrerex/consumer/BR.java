/*
 * Ids of the data-binding variables; DataBinderMapperImpl maps them back to these names.
 */
package velrerex.consumer;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int item = 2;

  public static final int presenter = 3;
}
