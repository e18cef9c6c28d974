/*
 * Wires the exercise screens: inject for the exercise activity, both fragment kinds and the rest
 * activity each builds a new presenter from the parent component's DataManager and routes it
 * through an ExerciseModule method to its contract type. Tap and timed fragments go through one
 * injector on their base class and both get an ExerciseFragmentPresenter. The Builder collects the
 * module and WorkoutAppComponent, and build refuses to create the component without them.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.BaseExerciseFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentPresenter;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TapExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TimedExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestActivity_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestPresenter;

import dagger.internal.Preconditions;

/**
 * Implements ExerciseComponent with the ExerciseModule bindings and the data manager from
 * WorkoutAppComponent. Nothing is cached: every injection builds a new presenter.
 */
public final class DaggerExerciseComponent implements ExerciseComponent {
  /**
   * Used only to route each new presenter through its provider method.
   */
  private ExerciseModule exerciseModule;

  private WorkoutAppComponent workoutAppComponent;

  private DaggerExerciseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asked on every presenter creation, so each presenter gets what the parent returns at that
   * moment; a null throws NullPointerException with the message below.
   */
  private DataManager getDataManager() {
    return Preconditions.checkNotNull(
        workoutAppComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The presenter is created here with new; the module method receives the concrete presenter and
   * returns the contract type handed to the activity.
   */
  private ExerciseContract.Presenter getPresenter() {
    return ExerciseModule_ProvidesPresenterFactory.proxyProvidesPresenter(
        exerciseModule, new ExercisePresenter(getDataManager()));
  }

  /**
   * A separate presenter per fragment injection, so a tap and a timed fragment never share one
   * presenter instance.
   */
  private ExerciseFragmentContract.Presenter getFragmentPresenter() {
    return ExerciseModule_ProvidesFragmentPresenterFactory.proxyProvidesFragmentPresenter(
        exerciseModule, new ExerciseFragmentPresenter(getDataManager()));
  }

  private RestContract.Presenter getRestPresenter() {
    return ExerciseModule_ProvidesRestPresenterFactory.proxyProvidesRestPresenter(
        exerciseModule, new RestPresenter(getDataManager()));
  }

  /**
   * Both fields are non-null here because build checked them.
   */
  private void initialize(final Builder builder) {
    this.exerciseModule = builder.exerciseModule;
    this.workoutAppComponent = builder.workoutAppComponent;
  }

  @Override
  public void inject(ExerciseActivity activity) {
    injectExerciseActivity(activity);
  }

  @Override
  public void inject(TapExerciseFragment fragment) {
    injectTapExerciseFragment(fragment);
  }

  @Override
  public void inject(TimedExerciseFragment fragment) {
    injectTimedExerciseFragment(fragment);
  }

  @Override
  public void inject(RestActivity activity) {
    injectRestActivity(activity);
  }

  private ExerciseActivity injectExerciseActivity(ExerciseActivity instance) {
    ExerciseActivity_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Uses the base fragment's injector, as the timed fragment does, so both receive the presenter
   * through the same base-class setter.
   */
  private TapExerciseFragment injectTapExerciseFragment(TapExerciseFragment instance) {
    BaseExerciseFragment_MembersInjector.injectMPresenter(instance, getFragmentPresenter());
    return instance;
  }

  private TimedExerciseFragment injectTimedExerciseFragment(TimedExerciseFragment instance) {
    BaseExerciseFragment_MembersInjector.injectMPresenter(instance, getFragmentPresenter());
    return instance;
  }

  /**
   * The rest presenter is built from the same DataManager source as the exercise presenters.
   */
  private RestActivity injectRestActivity(RestActivity instance) {
    RestActivity_MembersInjector.injectMPresenter(instance, getRestPresenter());
    return instance;
  }

  /**
   * Both the module and the parent component are required. The setters reject null, and build
   * throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private ExerciseModule exerciseModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    /**
     * Checks run in order, so with both unset the message names ExerciseModule.
     */
    public ExerciseComponent build() {
      if (exerciseModule == null) {
        throw new IllegalStateException(ExerciseModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExerciseComponent(this);
    }

    public Builder exerciseModule(ExerciseModule exerciseModule) {
      this.exerciseModule = Preconditions.checkNotNull(exerciseModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
