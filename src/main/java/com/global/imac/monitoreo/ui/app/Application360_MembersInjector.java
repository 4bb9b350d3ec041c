/*
 * Injects a RetrieveNotificationManager and a HiltWorkerFactory into an Application360 by writing
 * its notificationManager and workerFactory fields directly. injectMembers pulls one value from
 * each provider and passes it to the static setters, which other code can also call with
 * ready-made values.
 */
package com.global.imac.monitoreo.ui.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.global.imac.monitoreo.framework.notification.manager.RetrieveNotificationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Application360_MembersInjector implements MembersInjector<Application360> {
  private final Provider<RetrieveNotificationManager> notificationManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private Application360_MembersInjector(
      Provider<RetrieveNotificationManager> notificationManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public void injectMembers(Application360 instance) {
    // The notification manager is assigned before the worker factory, and each provider is read
    // once per injectMembers call, so a provider that builds new objects yields fresh ones on
    // every injection.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static MembersInjector<Application360> create(
      Provider<RetrieveNotificationManager> notificationManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new Application360_MembersInjector(notificationManagerProvider, workerFactoryProvider);
  }

  /**
   * These setters write Application360's fields directly, which requires this class to share its
   * package; a null argument is stored as given.
   */
  public static void injectNotificationManager(Application360 instance,
      RetrieveNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectWorkerFactory(Application360 instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
