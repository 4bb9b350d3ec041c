/*
 * Supplies RetrieveNotificationManager objects built from a Context; get() reads the Context
 * afresh from the Provider given to create() and constructs a new manager on each call.
 */
package com.global.imac.monitoreo.framework.notification.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RetrieveNotificationManager_Factory implements Factory<RetrieveNotificationManager> {
  private final Provider<Context> contextProvider;

  private RetrieveNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrieveNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static RetrieveNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new RetrieveNotificationManager_Factory(contextProvider);
  }

  /**
   * This is a direct construction path for code that already has a Context and needs no provider.
   */
  public static RetrieveNotificationManager newInstance(Context context) {
    return new RetrieveNotificationManager(context);
  }
}
