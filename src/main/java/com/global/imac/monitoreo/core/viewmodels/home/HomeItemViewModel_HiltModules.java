/*
 * Registers HomeItemViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * view model into a ViewModel map under its class key. KeyModule adds a true marker under that
 * same class key to a key-set map, so the set of known keys can be built without creating the view
 * model.
 */
package com.global.imac.monitoreo.core.viewmodels.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeItemViewModel_HiltModules {
  private HomeItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeItemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeItemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
