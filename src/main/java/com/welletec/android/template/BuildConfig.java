package com.welletec.android.template;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welletec.flickgolfextreme";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleplay";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.3.1_16";
  public static final boolean AMAZON = false;
  public static final boolean GOOGLEPLAY = true;
  public static final boolean SANDBOX = false;
  public static final String IRONSOURCE_APP_KEY = "ironsource-app-key";
}
