/*
 * Wires the technique screen's objects together. The Builder collects a TechniqueModule and a
 * WorkoutAppComponent, initialize turns them into a chain of providers, and the two inject methods
 * push presenters into an activity or a fragment. The DataManager is read from the parent
 * component and feeds both presenter factories. The module's presenter methods are wrapped in
 * DoubleCheck, so one component instance hands out a single activity presenter and a single
 * fragment presenter. The providers only exist after build() succeeds, so no inject call can come
 * before it.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.BaseTechniqueFragment;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.BaseTechniqueFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.TechniqueFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.TechniqueFragmentPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTechniqueComponent implements TechniqueComponent {
  /**
   * Reads the DataManager from the parent component on every get(), and both presenter factories
   * hold this same provider.
   */
  private DataManagerProvider dataManagerProvider;

  private TechniquePresenter_Factory techniquePresenterProvider;

  private Provider<TechniqueContract.Presenter> providesPresenterProvider;

  private TechniqueFragmentPresenter_Factory techniqueFragmentPresenterProvider;

  private Provider<TechniqueFragmentContract.Presenter> provideFragmentPresenterProvider;

  private DaggerTechniqueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: dataManagerProvider must exist before the presenter factories that take it, and
   * each factory must exist before the DoubleCheck wrapper built on it.
   */
  private void initialize(final Builder builder) {

    this.dataManagerProvider =
        new DataManagerProvider(builder.workoutAppComponent);

    this.techniquePresenterProvider =
        TechniquePresenter_Factory.create(dataManagerProvider);

    // DoubleCheck caches the first presenter it obtains, so every TechniqueActivity injected
    // through this component receives the same TechniqueContract.Presenter instance.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            TechniqueModule_ProvidesPresenterFactory.create(
                builder.techniqueModule, techniquePresenterProvider));

    this.techniqueFragmentPresenterProvider =
        TechniqueFragmentPresenter_Factory.create(dataManagerProvider);

    // Cached the same way, so all BaseTechniqueFragment instances injected by one component share
    // one fragment presenter.
    this.provideFragmentPresenterProvider =
        DoubleCheck.provider(
            TechniqueModule_ProvideFragmentPresenterFactory.create(
                builder.techniqueModule, techniqueFragmentPresenterProvider));
  }

  @Override
  public void inject(TechniqueActivity activity) {
    injectTechniqueActivity(activity);
  }

  @Override
  public void inject(BaseTechniqueFragment fragment) {
    injectBaseTechniqueFragment(fragment);
  }

  private TechniqueActivity injectTechniqueActivity(TechniqueActivity instance) {
    TechniqueActivity_MembersInjector.injectMPresenter(
        instance, providesPresenterProvider.get());
    return instance;
  }

  private BaseTechniqueFragment injectBaseTechniqueFragment(BaseTechniqueFragment instance) {
    BaseTechniqueFragment_MembersInjector.injectMPresenter(
        instance, provideFragmentPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters throw NullPointerException on null, and build() rejects any value left unset, so
   * a component never exists without its module and parent component; the setters can be called in
   * either order.
   */
  public static final class Builder {
    private TechniqueModule techniqueModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    public Builder techniqueModule(TechniqueModule techniqueModule) {
      this.techniqueModule = Preconditions.checkNotNull(techniqueModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }

    /**
     * Example: calling build() after only workoutAppComponent(...) throws IllegalStateException
     * with a message naming TechniqueModule.
     */
    public TechniqueComponent build() {
      if (techniqueModule == null) {
        throw new IllegalStateException(TechniqueModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTechniqueComponent(this);
    }
  }

  /**
   * Adapts the parent component's getDataManager() into a Provider; a null result throws
   * NullPointerException instead of reaching the presenters.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    DataManagerProvider(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(workoutAppComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
