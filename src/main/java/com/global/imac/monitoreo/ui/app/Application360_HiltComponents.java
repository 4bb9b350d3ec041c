/*
 * Declares the Hilt component tree for Application360: SingletonC is the root Dagger component,
 * and each other component class nested here is a subcomponent reached through a builder module
 * its parent installs. SingletonC parents ActivityRetainedC and ServiceC; ActivityRetainedC
 * parents ActivityC and ViewModelC; ActivityC parents FragmentC and ViewC; FragmentC parents
 * ViewWithFragmentC. Each builder module binds a subcomponent's Builder to a Hilt builder
 * interface, so Hilt's component managers can create children through that interface. Scope
 * annotations keep each scoped binding to one instance per component, and the implemented
 * entry-point and injector interfaces are how outside code reaches each level.
 */
package com.global.imac.monitoreo.ui.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.global.imac.monitoreo.core.viewmodels.account.CreateAccountViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.account.RegisterAccountDependenciesViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.account.ValidateCodeDependencyViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.common.WebViewViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.contact.ContactViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.home.HomeItemViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.home.WorkingDayViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.incidents.IncidentDetailViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.meeting.VideoCallViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.profile.ProfileViewModel_HiltModules;
import com.global.imac.monitoreo.core.viewmodels.splash.SplashViewModel_HiltModules;
import com.global.imac.monitoreo.di.modules.NetworkModule;
import com.global.imac.monitoreo.di.modules.RoomModule;
import com.global.imac.monitoreo.di.modules.WorkerDepsEntryPoint;
import com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class Application360_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated elsewhere; it only groups
   * the nested modules and components.
   */
  private Application360_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = Application360_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(Application360_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC sees every singleton binding; Hilt obtains its
   * builder through ActivityRetainedComponentBuilder.
   */
  @dagger.Module(
      subcomponents = Application360_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        Application360_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child, so activity-scoped objects
   * can depend on activity-retained ones.
   */
  @dagger.Module(
      subcomponents = Application360_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(Application360_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC and view models
   * cannot reach activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = Application360_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(Application360_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC, used for views hosted directly by an activity, inherits the
   * activity's bindings.
   */
  @dagger.Module(
      subcomponents = Application360_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(Application360_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places FragmentC below the activity so fragments share its
   * scoped objects.
   */
  @dagger.Module(
      subcomponents = Application360_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(Application360_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the only component whose module list names it, so ViewWithFragmentC
   * sees bindings from every ancestor up to SingletonC.
   */
  @dagger.Module(
      subcomponents = Application360_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        Application360_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extending ServiceComponentBuilder lets ServiceComponentManager build this subcomponent
     * without naming ServiceC; the other Builders below follow the same pattern.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each view model's KeyModule is listed here, while its BindsModule sits in ViewModelC. Both
   * lists name the same twelve view models, and a view model listed in only one of them would not
   * be fully wired. The two entry points let Hilt fetch an ActivityC builder and the retained
   * lifecycle from this component.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          CreateAccountViewModel_HiltModules.KeyModule.class,
          HomeItemViewModel_HiltModules.KeyModule.class,
          IncidentDetailViewModel_HiltModules.KeyModule.class,
          MeetingCallViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterAccountDependenciesViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          ValidateCodeDependencyViewModel_HiltModules.KeyModule.class,
          VideoCallViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          WorkingDayViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * MainActivity_GeneratedInjector is the only injector interface here, so MainActivity is the one
   * activity this component injects. The entry points let the default view model factories,
   * HiltViewModelFactory's creator, and the fragment and view component managers reach this
   * component from an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          CreateAccountViewModel_HiltModules.BindsModule.class,
          HomeItemViewModel_HiltModules.BindsModule.class,
          IncidentDetailViewModel_HiltModules.BindsModule.class,
          MeetingCallViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterAccountDependenciesViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          ValidateCodeDependencyViewModel_HiltModules.BindsModule.class,
          VideoCallViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          WorkingDayViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * FragmentC declares no fragment injectors; FragmentEntryPoint gives fragments the default view
   * model factories, and the other entry point hands out ViewWithFragmentC builders.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component: ApplicationContextModule supplies the application Context,
   * HiltWrapper_WorkerFactoryModule supplies the worker factory, and NetworkModule and RoomModule
   * supply the app's own bindings. Application360_GeneratedInjector lets the application be
   * injected from here, this component serves the methods of WorkerDepsEntryPoint, and the
   * remaining interfaces give Hilt the ActivityRetainedC and ServiceC builders. Carrying both the
   * jakarta and javax Singleton annotations lets bindings marked with either one be cached here.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          RoomModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements WorkerDepsEntryPoint, Application360_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
