package oblatix.ezopensdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "oblatix.ezopensdk";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 5340;
  public static final String VERSION_NAME = "v5.34";
}
