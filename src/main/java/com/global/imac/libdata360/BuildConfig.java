package com.global.imac.libdata360;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.global.imac.libdata360";
  public static final String BUILD_TYPE = "debug";
  public static final String CONTROL_ClARO360_URL = "https://control.platform.example/";
  public static final String EMPRESAS_ClARO360_URL = "https://empresa.platform.example/";
  public static final String IAPC_CLARO360_URL = "https://iapgc.platform.example/";
  public static final String ANALITICS_CLARO360_URL = "https://analiticos.platform.example/";
  public static final String CLARO360_URL = "https://platform.example/";
  public static final String GIS360_URL = "https://geo.example/";
  public static final String REPORTS_CLARO360_URL = "https://reportes.platform.example/";
  public static final String MEDICAL_CLARO360_URL = "https://medico.platform.example/";
  public static final String VIDEO_CLARO360_URL = "https://video.platform.example/";
  public static final String SPRING360_URL = "https://spring.platform.example/";
  public static final String COMMUTE_URL = "https://conmutador.platform.example/";
}
