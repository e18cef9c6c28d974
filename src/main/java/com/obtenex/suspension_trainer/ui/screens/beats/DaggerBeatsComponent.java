/*
 * Built through Builder, which demands both a BeatsModule and the WorkoutAppComponent; the
 * constructor only copies those two into fields. Each inject call creates a fresh presenter and
 * writes it into the fragment through its members injector. That presenter takes the data manager
 * from the parent component and a new CompositeDisposable from the module. The categories fragment
 * also gets a new LinearLayoutManager. Nothing is cached between calls.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesPresenter;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutPresenter;

import dagger.internal.Preconditions;

/**
 * Implements BeatsComponent with the DataManager of WorkoutAppComponent. Nothing is scoped: each
 * inject builds a new presenter with its own CompositeDisposable.
 */
public final class DaggerBeatsComponent implements BeatsComponent {
  private BeatsModule beatsModule;

  private WorkoutAppComponent workoutAppComponent;

  private DaggerBeatsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null data manager from the parent component throws NullPointerException here rather than
   * reaching the presenter.
   */
  private BeatsCategoriesPresenter getBeatsCategoriesPresenter() {
    return new BeatsCategoriesPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        BeatsModule_ProvidesCompositeDisposableFactory.proxyProvidesCompositeDisposable(beatsModule));
  }

  /**
   * Wired the same way as the categories presenter; the two never share a CompositeDisposable.
   */
  private BeatsWorkoutPresenter getBeatsWorkoutPresenter() {
    return new BeatsWorkoutPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        BeatsModule_ProvidesCompositeDisposableFactory.proxyProvidesCompositeDisposable(beatsModule));
  }

  private void initialize(final Builder builder) {
    this.beatsModule = builder.beatsModule;
    this.workoutAppComponent = builder.workoutAppComponent;
  }

  @Override
  public void inject(BeatsCategoriesFragment fragment) {
    injectBeatsCategoriesFragment(fragment);
  }

  @Override
  public void inject(BeatsWorkoutFragment fragment) {
    injectBeatsWorkoutFragment(fragment);
  }

  /**
   * The presenter is set first, then the layout manager. Each field gets a new object on every
   * call, so injecting the same fragment twice replaces both.
   */
  private BeatsCategoriesFragment injectBeatsCategoriesFragment(BeatsCategoriesFragment instance) {
    BeatsCategoriesFragment_MembersInjector.injectMPresenter(instance, getBeatsCategoriesPresenter());
    BeatsCategoriesFragment_MembersInjector.injectMLayoutManager(
        instance, BeatsModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(beatsModule));
    return instance;
  }

  /**
   * The workout fragment takes only a presenter; the module's layout manager is not used for it.
   */
  private BeatsWorkoutFragment injectBeatsWorkoutFragment(BeatsWorkoutFragment instance) {
    BeatsWorkoutFragment_MembersInjector.injectMPresenter(instance, getBeatsWorkoutPresenter());
    return instance;
  }

  /**
   * Both the module and the parent component are required: the setters reject null, and build
   * throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private BeatsModule beatsModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    public BeatsComponent build() {
      // Checked in this order, so when neither is set the message names BeatsModule.
      if (beatsModule == null) {
        throw new IllegalStateException(BeatsModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in, and initialize reads its two fields once.
      return new DaggerBeatsComponent(this);
    }

    public Builder beatsModule(BeatsModule beatsModule) {
      // The setter rejects null with NullPointerException, so build's null checks only catch a
      // setter that was never called.
      this.beatsModule = Preconditions.checkNotNull(beatsModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
