package digi.coders.instantrise;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "digi.coders.instantrise";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "2.1.2";
  public static final String BASE_URL = "https://app.example/";
}
