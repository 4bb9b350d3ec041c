/*
 * Adds RegisterAccountDependenciesViewModel to Hilt's view-model maps: KeyModule puts its class
 * key in the key set and BindsModule binds the instance under that key, so the two keys must name
 * the same class.
 */
package com.global.imac.monitoreo.core.viewmodels.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterAccountDependenciesViewModel_HiltModules {
  private RegisterAccountDependenciesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegisterAccountDependenciesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A fixed true; the entry exists to record the key, not to carry data.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegisterAccountDependenciesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterAccountDependenciesViewModel vm);
  }
}
