/*
 * Builds a NotificationFactory from a map that pairs each NotificationType subclass, keyed by its
 * Kotlin KClass, with a NotificationCreator. The factory stores a Provider of that map, and on
 * each get() it passes the map the provider returns to newInstance, producing a new
 * NotificationFactory.
 */
package com.global.imac.monitoreo.framework.notification.factory;

import com.global.imac.monitoreo.framework.notification.interfaces.NotificationCreator;
import com.global.imac.monitoreo.framework.notification.interfaces.NotificationType;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.reflect.KClass;

public final class NotificationFactory_Factory implements Factory<NotificationFactory> {
  /**
   * The wildcard value type lets the provider hand back a map whose values are any
   * NotificationCreator subtype, without a cast.
   */
  private final Provider<Map<KClass<? extends NotificationType>, ? extends NotificationCreator>> creatorsProvider;

  private NotificationFactory_Factory(
      Provider<Map<KClass<? extends NotificationType>, ? extends NotificationCreator>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public NotificationFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static NotificationFactory_Factory create(
      Provider<Map<KClass<? extends NotificationType>, ? extends NotificationCreator>> creatorsProvider) {
    return new NotificationFactory_Factory(creatorsProvider);
  }

  public static NotificationFactory newInstance(
      Map<KClass<? extends NotificationType>, ? extends NotificationCreator> creators) {
    return new NotificationFactory(creators);
  }
}
