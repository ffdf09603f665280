/*
 * Wires Hilt's component tree for CoreApplication as concrete classes. Builder needs an
 * ApplicationContextModule and yields SingletonCImpl, which hands out builders for retained and
 * service components. Each ActivityRetainedCImpl hands out activity builders, and each
 * ActivityCImpl hands out fragment, view and view model builders; FragmentCImpl adds
 * view-with-fragment builders. Every builder demands its seed argument before build(). After
 * construction, the only state kept is each retained component's lifecycle provider and the parent
 * links through which fragments reach their activity's view model factory.
 */
package com.q2.app.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The singleton component of CoreApplication's Hilt graph, as Dagger writes it for a graph with no
 * bindings of the app's own: CoreApplication has no injected fields, so injecting it does nothing.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCoreApplication_HiltComponents_SingletonC {
  // The private constructor means builder() is the only way into the graph.
  private DaggerCoreApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call, so two builds give two independent singleton
  // components.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws at once on null, so a null module can never be stored and only
      // discovered later at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public CoreApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule(...) was never called, so the module must be set before
      // build().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Takes no seed, so every build() gives a new ActivityRetainedCImpl with its own lifecycle
  // provider.
  private static final class ActivityRetainedCBuilder implements CoreApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public CoreApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  private static final class ActivityCBuilder implements CoreApplication_HiltComponents.ActivityC.Builder {
    /**
     * The parent retained component, passed on so the activity component can reach it.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private Activity activity;

    private ActivityCBuilder(ActivityRetainedCImpl activityRetainedCImpl) {
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null on entry, matching the requirement check in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Only the retained parent is passed to ActivityCImpl; the activity is required here but is
      // not handed on.
      return new ActivityCImpl(activityRetainedCImpl);
    }
  }

  private static final class FragmentCBuilder implements CoreApplication_HiltComponents.FragmentC.Builder {
    /**
     * The parent activity component, which FragmentCImpl needs for its view model factory.
     */
    private final ActivityCImpl activityCImpl;
    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment must have been set, otherwise build() throws; the new component gets its
      // activity parent.
      return new FragmentCImpl(activityCImpl);
    }
  }

  // Unlike the fragment builder, it keeps no parent link, so its component stands alone.
  private static final class ViewWithFragmentCBuilder implements CoreApplication_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Throws when view(...) was not called, otherwise it returns an empty component.
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements CoreApplication_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Same rule as the view-with-fragment builder: a view must be set before build().
      return new ViewCImpl();
    }
  }

  // Both setters must be called before build(); the order between them does not matter.
  private static final class ViewModelCBuilder implements CoreApplication_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Builds only once both requirement checks above pass.
      return new ViewModelCImpl();
    }
  }

  private static final class ServiceCBuilder implements CoreApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service must be set first, otherwise build() throws.
      return new ServiceCImpl();
    }
  }

  private static final class ViewWithFragmentCImpl extends CoreApplication_HiltComponents.ViewWithFragmentC {
  }

  private static final class FragmentCImpl extends CoreApplication_HiltComponents.FragmentC {
    /**
     * The activity component this fragment belongs to.
     */
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity so that fragments and their activity share the same view
      // model key set.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call, with no state carried between calls.
      return new ViewWithFragmentCBuilder();
    }
  }

  private static final class ViewCImpl extends CoreApplication_HiltComponents.ViewC {
  }

  private static final class ActivityCImpl extends CoreApplication_HiltComponents.ActivityC {
    /**
     * The retained component this activity was built from.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(ActivityRetainedCImpl activityRetainedCImpl) {
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call from the current key set and a fresh ViewModelCBuilder;
      // nothing is cached here.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Empty, so this graph registers no view model keys; it must agree with the empty map in
      // ViewModelCImpl.
      return Collections.<String>emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the fragment's parent, so fragment factory lookups come
      // back here.
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  private static final class ViewModelCImpl extends CoreApplication_HiltComponents.ViewModelC {
    @Override
    public Map getHiltViewModelMap() {
      // Empty to match the empty key set that ActivityCImpl reports.
      return Collections.emptyMap();
    }
  }

  private static final class ActivityRetainedCImpl extends CoreApplication_HiltComponents.ActivityRetainedC {
    /**
     * DoubleCheck memoizes the factory, so the first get() creates the lifecycle and later calls
     * on the same retained component return that same instance.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Goes through the memoized provider, so repeated calls return one lifecycle per retained
      // component.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends CoreApplication_HiltComponents.ServiceC {
  }

  private static final class SingletonCImpl extends CoreApplication_HiltComponents.SingletonC {
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
    }

    @Override
    public void injectCoreApplication(CoreApplication coreApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: no binding in this graph contributes a value to this flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A fresh builder per call; each retained component built from it is separate.
      return new ActivityRetainedCBuilder();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service component builder on each call.
      return new ServiceCBuilder();
    }
  }
}
