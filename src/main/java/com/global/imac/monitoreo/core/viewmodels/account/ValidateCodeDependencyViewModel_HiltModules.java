/*
 * Registers ValidateCodeDependencyViewModel with Hilt through two Dagger modules keyed by its
 * class: KeyModule contributes the key to the key set and BindsModule binds the instance as a
 * ViewModel under it.
 */
package com.global.imac.monitoreo.core.viewmodels.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ValidateCodeDependencyViewModel_HiltModules {
  private ValidateCodeDependencyViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ValidateCodeDependencyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injectable view model as a plain ViewModel; Dagger supplies the body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ValidateCodeDependencyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ValidateCodeDependencyViewModel vm);
  }
}
