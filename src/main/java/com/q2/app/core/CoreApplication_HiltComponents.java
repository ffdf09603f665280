/*
 * Declares the Hilt component hierarchy for CoreApplication as abstract classes, each implementing
 * a Hilt component interface and, where children exist, exposing builders for them. The singleton
 * component creates activity-retained and service components; the activity-retained component
 * creates activity components; an activity component creates fragment, view and view-model
 * components; a fragment component creates view-with-fragment components. Each nested Builder sets
 * the Android object its scope is tied to before build, and each BuilderModule interface at the
 * end binds a Builder to the library's builder type so parent components can hand out the concrete
 * one.
 */
package com.q2.app.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Map;
import java.util.Set;

public final class CoreApplication_HiltComponents {
  private CoreApplication_HiltComponents() {
  }

  /**
   * Gives fragments a view-model factory source and builders for views inside the fragment.
   */
  public abstract static class FragmentC implements FragmentComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    abstract interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * Takes the fragment this component is scoped to before build.
       */
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent {
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  public abstract static class ViewC implements ViewComponent {
    abstract interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Besides child builders, it exposes the view-model factory source and the set of view-model
   * keys the activity can create.
   */
  public abstract static class ActivityC implements ActivityComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    public abstract Set getViewModelKeys();

    public abstract ViewComponentBuilder viewComponentBuilder();

    abstract interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponent build();

      ActivityComponentBuilder activity(Activity activity);
    }
  }

  /**
   * The map returned by getHiltViewModelMap is keyed per view model and read when a view model is
   * created.
   */
  public abstract static class ViewModelC implements ViewModelComponent {
    public abstract Map getHiltViewModelMap();

    abstract interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * A view-model component needs both the saved-state handle and its lifecycle before build.
       */
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  public abstract static class ServiceC implements ServiceComponent {
    abstract interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Root of the tree: it injects CoreApplication and starts the retained and service branches.
   */
  public abstract static class SingletonC implements CoreApplication_GeneratedInjector {
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Read as a set of flags controlling the fragment context behaviour.
     */
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }

  /**
   * Survives activity recreation and builds a fresh activity component for each new activity
   * instance.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent {
    public abstract ActivityComponentBuilder activityComponentBuilder();

    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    abstract interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Lets parents request a FragmentComponentBuilder and receive the FragmentC builder.
   */
  interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
