/*
 * Builds the settings screen's object graph from a SettingsModule and the parent
 * WorkoutAppComponent. Builder collects both, and build() checks them and calls the private
 * constructor, which runs initialize to copy them and set up the disposable provider. Each inject
 * call then puts a presenter together: getSettingsPresenter takes the data manager from the parent
 * and the shared disposable, getPresenter passes that presenter through the module's binding
 * method, and the matching members injector stores the result in the activity's or fragment's
 * field.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements SettingsComponent. Every inject call gets a new SettingsPresenter, but all of them
 * share the component's single CompositeDisposable.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Kept for the presenter binding method, which getPresenter calls again on every injection.
   */
  private SettingsModule settingsModule;

  /**
   * The parent is asked for the data manager each time a presenter is built, not once when the
   * component is set up.
   */
  private WorkoutAppComponent workoutAppComponent;

  /**
   * Set once in initialize. It is the only scoped binding this component holds.
   */
  private Provider<CompositeDisposable> providesCompositeDisposableProvider;

  /**
   * Reached only through Builder.build, so both dependencies have been checked before initialize
   * copies them.
   */
  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null data manager from the parent component throws NullPointerException here.
   */
  private SettingsPresenter getSettingsPresenter() {
    return new SettingsPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        providesCompositeDisposableProvider.get());
  }

  /**
   * Goes through SettingsModule.providesSettingsPresenter, so the module's binding decides what
   * the activity and fragment receive as SettingsContract.Presenter.
   */
  private SettingsContract.Presenter getPresenter() {
    return SettingsModule_ProvidesSettingsPresenterFactory.proxyProvidesSettingsPresenter(
        settingsModule, getSettingsPresenter());
  }

  private void initialize(final Builder builder) {
    this.settingsModule = builder.settingsModule;
    this.workoutAppComponent = builder.workoutAppComponent;
    // DoubleCheck keeps the first instance, so every presenter of this component shares one
    // CompositeDisposable.
    this.providesCompositeDisposableProvider =
        DoubleCheck.provider(SettingsModule_ProvidesCompositeDisposableFactory.create(builder.settingsModule));
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * Returns the instance only for chaining; inject ignores the return value.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectMSettingsPresenter(instance, getPresenter());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Both the module and the parent component are required. The setters reject null, and build
   * throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
