/*
 * Registers ContactViewModel with Hilt's view model lookup in two parts. BindsModule puts the view
 * model into a ViewModel map under its class key. KeyModule adds a true marker under that same
 * class key to a key-set map, so the set of known keys can be built without creating the view
 * model.
 */
package com.global.imac.monitoreo.core.viewmodels.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactViewModel_HiltModules {
  private ContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
