/*
 * The Builder collects the module and the parent component, and initialize copies them in.
 * inject(OnboardingActivity) builds a presenter chain: the data manager from the parent, a new
 * CompositeDisposable from the module, a new OnboardingPresenter, then the module's
 * providesPresenter. The result is set on the activity's field.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.onboarding.fragment.OnboardingFragment;

import dagger.internal.Preconditions;

/**
 * Implements OnboardingComponent by wiring the OnboardingModule bindings to the data manager from
 * WorkoutAppComponent. No binding is scoped, so every injection builds a new presenter with its own
 * CompositeDisposable.
 */
public final class DaggerOnboardingComponent implements OnboardingComponent {
  private OnboardingModule onboardingModule;

  private WorkoutAppComponent workoutAppComponent;

  private DaggerOnboardingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new presenter, and both constructor arguments are null-checked before use.
   */
  private OnboardingPresenter getOnboardingPresenter() {
    return new OnboardingPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            onboardingModule.providesCompositeDisposable(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * The module method may return the presenter it is given or a different one; either way the
   * result must not be null.
   */
  private OnboardingContract.Presenter getPresenter() {
    return Preconditions.checkNotNull(
        onboardingModule.providesPresenter(getOnboardingPresenter()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * build() has already checked that both fields are non-null, so no check is repeated here.
   */
  private void initialize(final Builder builder) {
    this.onboardingModule = builder.onboardingModule;
    this.workoutAppComponent = builder.workoutAppComponent;
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  /**
   * OnboardingFragment has no injected members.
   */
  @Override
  public void inject(OnboardingFragment fragment) {
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    // Each inject call builds a new presenter, so injecting the same activity twice replaces its
    // presenter.
    OnboardingActivity_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Both the module and the parent component are required. The setters reject null, and build
   * throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private OnboardingModule onboardingModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    public OnboardingComponent build() {
      // The module is checked first, so when both are missing the message names the module.
      if (onboardingModule == null) {
        throw new IllegalStateException(OnboardingModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingComponent(this);
    }

    public Builder onboardingModule(OnboardingModule onboardingModule) {
      // checkNotNull with no message throws NullPointerException at the setter, before build()
      // runs.
      this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }
}
