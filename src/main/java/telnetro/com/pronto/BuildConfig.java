package telnetro.com.pronto;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "telnetro.com.pronto";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://cms.example";
  public static final String FIREBASE_BASE_URL = "https://PLACEHOLDER.firebaseio.com";
  public static final String ENCR_KEY = "ENCRYPTION_KEY_PLACEHOLDER";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.0";
}
