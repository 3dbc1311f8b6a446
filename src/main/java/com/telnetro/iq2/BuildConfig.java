package com.telnetro.iq2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telnetro.iq2";
  public static final String BUILD_TYPE = "release";
  // True turns the firmware update prompts off.
  public static final boolean SKIP_UPDATE_CHECK = false;
}
