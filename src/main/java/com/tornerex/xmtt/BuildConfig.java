package com.tornerex.xmtt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tornerex.xmtt";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.6.0";
  /** 租户号 */
  public static final String TENANT_ID = "WDAxNjY=";
}
