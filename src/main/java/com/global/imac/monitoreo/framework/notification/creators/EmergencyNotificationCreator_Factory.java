/*
 * Produces EmergencyNotificationCreator objects for Dagger from a Context Provider held by the
 * factory; get() asks the provider for a Context each time and constructs a new creator around it.
 */
package com.global.imac.monitoreo.framework.notification.creators;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmergencyNotificationCreator_Factory implements Factory<EmergencyNotificationCreator> {
  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so create() is the only way in and every factory instance is built
   * with a provider.
   */
  private EmergencyNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmergencyNotificationCreator get() {
    return newInstance(contextProvider.get());
  }

  public static EmergencyNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new EmergencyNotificationCreator_Factory(contextProvider);
  }

  public static EmergencyNotificationCreator newInstance(Context context) {
    return new EmergencyNotificationCreator(context);
  }
}
