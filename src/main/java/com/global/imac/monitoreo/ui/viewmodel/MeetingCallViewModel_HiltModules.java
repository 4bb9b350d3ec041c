/*
 * Registers MeetingCallViewModel in Hilt's view model map. BindsModule puts the instance under the
 * view model's class key, and KeyModule adds an entry under the same lazy class key to the key
 * set.
 */
package com.global.imac.monitoreo.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeetingCallViewModel_HiltModules {
  private MeetingCallViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MeetingCallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MeetingCallViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MeetingCallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the entry's key is what places the view model in the key set.
      return true;
    }
  }
}
