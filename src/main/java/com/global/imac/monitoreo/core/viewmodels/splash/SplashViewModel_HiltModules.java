/*
 * Registers SplashViewModel in Hilt's view model maps with a lazy class key. BindsModule maps the
 * injected instance, typed as ViewModel, into the HiltViewModelMap binding. KeyModule adds a
 * matching key-set entry.
 */
package com.global.imac.monitoreo.core.viewmodels.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key identifies the view model; the constant true carries no further meaning.
      return true;
    }
  }
}
