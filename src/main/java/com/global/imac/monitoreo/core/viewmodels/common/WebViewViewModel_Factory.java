/*
 * Supplies WebViewViewModel instances to Dagger through one shared factory object; get forwards to
 * newInstance, which calls the no-argument constructor, so each call returns a new view model.
 */
package com.global.imac.monitoreo.core.viewmodels.common;

import dagger.internal.Factory;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  @Override
  public WebViewViewModel get() {
    return newInstance();
  }

  public static WebViewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewViewModel newInstance() {
    return new WebViewViewModel();
  }

  /**
   * Holding the instance in a nested class delays its creation until create first runs.
   */
  private static final class InstanceHolder {
    static final WebViewViewModel_Factory INSTANCE = new WebViewViewModel_Factory();
  }
}
