/*
 * Gives Dagger SimpleNotificationCreator objects, each built around a Context drawn from the
 * Provider passed to create(); get() repeats that lookup and construction on every call.
 */
package com.global.imac.monitoreo.framework.notification.creators;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SimpleNotificationCreator_Factory implements Factory<SimpleNotificationCreator> {
  private final Provider<Context> contextProvider;

  private SimpleNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleNotificationCreator get() {
    return newInstance(contextProvider.get());
  }

  public static SimpleNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new SimpleNotificationCreator_Factory(contextProvider);
  }

  /**
   * This static builder lets code with a Context already in hand make a creator without going
   * through a provider.
   */
  public static SimpleNotificationCreator newInstance(Context context) {
    return new SimpleNotificationCreator(context);
  }
}
