package com.android.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.android.game";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0.29";

  public static final String APP_VERSION_NAME = VERSION_NAME;

  public static final int APP_VERSION_CODE = 1;

  public static final String CHANNEL_PREFIX = "tilematchpuzzle-max-";

  public static final String FLAVOR_SUFFIX = "";
}
