/*
 * Hands each workout screen a presenter. Both inject methods build a fresh WorkoutPresenter from
 * the parent component's data manager, pass it through WorkoutModule's provider, and write it into
 * the target's field. The Builder gathers the module and the parent component, and the constructor
 * copies them in initialize before any inject call can run.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Implements WorkoutComponent. The presenter binding is unscoped, so every inject call gets a new
 * WorkoutPresenter on the data manager from WorkoutAppComponent.
 */
public final class DaggerWorkoutComponent implements WorkoutComponent {
  /**
   * Both fields are set once from the Builder and never changed.
   */
  private WorkoutModule workoutModule;

  private WorkoutAppComponent workoutAppComponent;

  private DaggerWorkoutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null data manager from the parent component throws NullPointerException here.
   */
  private WorkoutPresenter getWorkoutPresenter() {
    return new WorkoutPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private WorkoutContract.Presenter getPresenter() {
    // Routes through the module's provides method, which returns the presenter it is given; a null
    // from it throws.
    return WorkoutModule_ProvidesWorkoutPresenterFactory.proxyProvidesWorkoutPresenter(
        workoutModule, getWorkoutPresenter());
  }

  private void initialize(final Builder builder) {
    // The references are copied here, so setting the builder again afterwards does not affect this
    // component.
    this.workoutModule = builder.workoutModule;
    this.workoutAppComponent = builder.workoutAppComponent;
  }

  @Override
  public void inject(WorkoutActivity workoutActivity) {
    injectWorkoutActivity(workoutActivity);
  }

  @Override
  public void inject(WorkoutPreviewStreamingFragment fragment) {
    injectWorkoutPreviewStreamingFragment(fragment);
  }

  private WorkoutActivity injectWorkoutActivity(WorkoutActivity instance) {
    // Each call makes its own presenter, so the activity and the fragment get separate instances
    // that share only the data manager.
    WorkoutActivity_MembersInjector.injectMWorkoutPresenter(instance, getPresenter());
    return instance;
  }

  private WorkoutPreviewStreamingFragment injectWorkoutPreviewStreamingFragment(
      WorkoutPreviewStreamingFragment instance) {
    WorkoutPreviewStreamingFragment_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Both the module and the parent component are required. The setters reject null, and build
   * throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private WorkoutModule workoutModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    public WorkoutComponent build() {
      // Trace: builder().workoutAppComponent(app).build() without workoutModule throws here with
      // the module's class name.
      if (workoutModule == null) {
        throw new IllegalStateException(WorkoutModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkoutComponent(this);
    }

    /**
     * Setters return the builder for chaining, and a second call replaces the earlier value.
     */
    public Builder workoutModule(WorkoutModule workoutModule) {
      this.workoutModule = Preconditions.checkNotNull(workoutModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
