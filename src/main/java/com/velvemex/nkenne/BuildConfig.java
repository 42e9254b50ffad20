package com.velvemex.nkenne;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.velvemex.nkenne";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 205;

  public static final String VERSION_NAME = "11.5";
}
