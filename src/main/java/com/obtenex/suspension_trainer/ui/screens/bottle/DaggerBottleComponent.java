/*
 * Builds a BottlePresenter for each inject from the two objects the Builder collects: the module
 * supplies the disposable container and the contract binding, and WorkoutAppComponent supplies the
 * DataManager and the caching proxy. build requires both, and inject writes the presenter into the
 * activity's field.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.obtenex.suspension_trainer.WorkoutAppComponent;

import dagger.internal.Preconditions;

/**
 * Implements BottleComponent with the DataManager and the caching proxy of WorkoutAppComponent.
 * Nothing is scoped: each inject builds a new presenter.
 */
public final class DaggerBottleComponent implements BottleComponent {
  private BottleModule bottleModule;

  private WorkoutAppComponent workoutAppComponent;

  private DaggerBottleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each dependency is fetched anew per call; a null from the parent component throws
   * NullPointerException with the message shown instead of entering the presenter. Whether the
   * DataManager and proxy are shared depends on what the parent returns.
   */
  private BottlePresenter getBottlePresenter() {
    return new BottlePresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        BottleModule_ProvidesCompositeDisposableFactory.proxyProvidesCompositeDisposable(bottleModule),
        Preconditions.checkNotNull(
            workoutAppComponent.proxy(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Routes through the module so the activity receives the contract type, not the concrete class.
   */
  private BottleContract.Presenter getPresenter() {
    return BottleModule_ProvidesPresenterFactory.proxyProvidesPresenter(bottleModule, getBottlePresenter());
  }

  /**
   * Fields come straight from the builder; build already rejected unset ones, so both are non-null
   * here.
   */
  private void initialize(final Builder builder) {
    this.bottleModule = builder.bottleModule;
    this.workoutAppComponent = builder.workoutAppComponent;
  }

  @Override
  public void inject(BottleActivity activity) {
    injectBottleActivity(activity);
  }

  private BottleActivity injectBottleActivity(BottleActivity instance) {
    BottleActivity_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Both the module and the parent component are required: the setters reject null, and build
   * throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private BottleModule bottleModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    /**
     * Checks run in order, so with both unset the message names BottleModule.
     */
    public BottleComponent build() {
      if (bottleModule == null) {
        throw new IllegalStateException(BottleModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBottleComponent(this);
    }

    public Builder bottleModule(BottleModule bottleModule) {
      this.bottleModule = Preconditions.checkNotNull(bottleModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
