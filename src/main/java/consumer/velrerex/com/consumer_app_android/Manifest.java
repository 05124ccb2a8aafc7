/*
 * Holds the custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package consumer.velrerex.com.consumer_app_android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "app.mobile.one2car.permission.C2D_MESSAGE";
  }
}
