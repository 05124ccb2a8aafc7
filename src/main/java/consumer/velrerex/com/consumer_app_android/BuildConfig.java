package consumer.velrerex.com.consumer_app_android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "app.mobile.one2car";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "One2car";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "2.2.1";
}
