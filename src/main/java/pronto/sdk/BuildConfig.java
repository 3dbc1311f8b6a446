package pronto.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "pronto.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://backend.example";
  public static final String FIREBASE_BASE_URL = "https://YOUR_FIREBASE_PROJECT.firebaseio.com";
  public static final String ENCR_KEY = "YOUR_ENCRYPTION_KEY";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.0";
}
