package com.global.imac.monitoreo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.global.imac.monitoreo.debug";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String ControlClaro360Url = "https://control.platform.example/";
  public static final String UrlComplementsRequestSOS = "api/public/control/API/cuenta360/registro/sos";
  public static final String AppId = "1";
  public static final String DefaultTitleDialogs = "Monitoreo de Unidades";
}
