package velrerex.consumer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "app.mobile.one2car";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "One2car";
  public static final int VERSION_CODE = 77;
  public static final String VERSION_NAME = "5.9.8";
}
