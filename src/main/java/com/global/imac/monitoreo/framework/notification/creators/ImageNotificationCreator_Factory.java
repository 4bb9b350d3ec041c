/*
 * Builds ImageNotificationCreator objects for Dagger: the factory keeps a Context Provider, and
 * get() resolves one Context per call and hands it to newInstance, so each call yields a new
 * creator.
 */
package com.global.imac.monitoreo.framework.notification.creators;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageNotificationCreator_Factory implements Factory<ImageNotificationCreator> {
  private final Provider<Context> contextProvider;

  private ImageNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageNotificationCreator get() {
    // The Context is fetched when get() runs, not when create() runs, so the provider is untouched
    // until a creator is requested.
    return newInstance(contextProvider.get());
  }

  public static ImageNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new ImageNotificationCreator_Factory(contextProvider);
  }

  public static ImageNotificationCreator newInstance(Context context) {
    return new ImageNotificationCreator(context);
  }
}
