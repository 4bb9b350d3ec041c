/*
 * Turns a Context from Dagger's Provider into an ActionNotificationCreator: create() wraps the
 * provider, and each get() reads one Context from it and passes it to newInstance.
 */
package com.global.imac.monitoreo.framework.notification.creators;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionNotificationCreator_Factory implements Factory<ActionNotificationCreator> {
  private final Provider<Context> contextProvider;

  private ActionNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionNotificationCreator get() {
    return newInstance(contextProvider.get());
  }

  public static ActionNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new ActionNotificationCreator_Factory(contextProvider);
  }

  /**
   * This static builder lets callers that already hold a Context make a creator without a
   * provider.
   */
  public static ActionNotificationCreator newInstance(Context context) {
    return new ActionNotificationCreator(context);
  }
}
