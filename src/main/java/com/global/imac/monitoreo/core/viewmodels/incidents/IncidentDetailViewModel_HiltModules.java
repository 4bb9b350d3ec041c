/*
 * Registers IncidentDetailViewModel with Hilt's view model maps under a lazy class key.
 * BindsModule exposes the injected instance as a ViewModel in the map marked HiltViewModelMap.
 * KeyModule adds an entry under the same class key to the key set.
 */
package com.global.imac.monitoreo.core.viewmodels.incidents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncidentDetailViewModel_HiltModules {
  private IncidentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IncidentDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IncidentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IncidentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what matters here; the boolean value only marks that the entry is
      // present.
      return true;
    }
  }
}
