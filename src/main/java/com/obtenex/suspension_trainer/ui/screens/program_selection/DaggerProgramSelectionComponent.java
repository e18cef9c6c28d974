/*
 * Wires the program selection screen's dependencies. The builder takes the module and the app-wide
 * component, and the constructor runs initialize once to build a chain of providers. The two
 * inject methods then write a presenter and a layout manager into the activity or the fragment.
 * The DataManager is fetched from the parent component on demand, each presenter is cached for the
 * life of this component instance, and a new LinearLayoutManager is built on every injection.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragment;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragmentPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProgramSelectionComponent implements ProgramSelectionComponent {
  private ProgramSelectionFragmentPresenter_Factory programSelectionFragmentPresenterProvider;

  /**
   * Asks the parent component for the DataManager on each get(); both presenter factories share
   * this one provider.
   */
  private WorkoutAppComponentDataManagerProvider getDataManagerProvider;

  private ProgramSelectionModule programSelectionModule;

  private ProgramSelectionPresenter_Factory programSelectionPresenterProvider;

  /**
   * Unscoped: each get() asks the module again, which returns a new CompositeDisposable every
   * time.
   */
  private ProgramSelectionModule_ProvidesCompositeDisposibleFactory providesCompositeDisposibleProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later call returns
   * that same instance.
   */
  private Provider<ProgramSelectionContract.Presenter> providesPresenterProvider;

  private Provider<ProgramSelectionFragmentContract.Presenter>
  providesProgramSelectionFragmentPresenterProvider;

  private DaggerProgramSelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LinearLayoutManager against the module's activity on each call, calling the
   * static proxies directly. The activity and the fragment therefore never share one, which
   * matters because a layout manager can serve only one RecyclerView at a time.
   */
  private LinearLayoutManager getLinearLayoutManager() {
    return ProgramSelectionModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(programSelectionModule, ProgramSelectionModule_ProvidesActivityFactory.proxyProvidesActivity(programSelectionModule));
  }

  /**
   * Order matters here: the DataManager and disposable providers must exist before the presenter
   * factories that take them are created. The module is also kept in a field because
   * getLinearLayoutManager reads it on every injection.
   */
  private void initialize(final Builder builder) {
    this.getDataManagerProvider = new WorkoutAppComponentDataManagerProvider(builder.workoutAppComponent);
    this.providesCompositeDisposibleProvider = ProgramSelectionModule_ProvidesCompositeDisposibleFactory.create(builder.programSelectionModule);
    this.programSelectionPresenterProvider = ProgramSelectionPresenter_Factory.create(getDataManagerProvider, providesCompositeDisposibleProvider);
    this.providesPresenterProvider = DoubleCheck.provider(ProgramSelectionModule_ProvidesPresenterFactory.create(builder.programSelectionModule, programSelectionPresenterProvider));
    this.programSelectionModule = builder.programSelectionModule;
    this.programSelectionFragmentPresenterProvider = ProgramSelectionFragmentPresenter_Factory.create(getDataManagerProvider, providesCompositeDisposibleProvider);
    // Both scoped presenters come from the same module instance, giving one cached presenter of
    // each contract type per component.
    this.providesProgramSelectionFragmentPresenterProvider = DoubleCheck.provider(ProgramSelectionModule_ProvidesProgramSelectionFragmentPresenterFactory.create(builder.programSelectionModule, programSelectionFragmentPresenterProvider));
  }

  @Override
  public void inject(ProgramSelectionActivity activity) {
    injectProgramSelectionActivity(activity);
  }

  @Override
  public void inject(ProgramSelectionFragment fragment) {
    injectProgramSelectionFragment(fragment);
  }

  /**
   * The presenter is set before the layout manager. Injecting the same activity twice reuses the
   * cached presenter but hands over a second, new layout manager.
   */
  private ProgramSelectionActivity injectProgramSelectionActivity(ProgramSelectionActivity instance) {
    ProgramSelectionActivity_MembersInjector.injectMPresenter(instance, providesPresenterProvider.get());
    ProgramSelectionActivity_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  private ProgramSelectionFragment injectProgramSelectionFragment(ProgramSelectionFragment instance) {
    ProgramSelectionFragment_MembersInjector.injectMPresenter(instance, providesProgramSelectionFragmentPresenterProvider.get());
    ProgramSelectionFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  public static final class Builder {
    private ProgramSelectionModule programSelectionModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    /**
     * Both inputs are required, and a missing one fails here with an IllegalStateException naming
     * its class, rather than later during injection.
     */
    public ProgramSelectionComponent build() {
      if (programSelectionModule == null) {
        throw new IllegalStateException(ProgramSelectionModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgramSelectionComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null, so a null module
     * never reaches build.
     */
    public Builder programSelectionModule(ProgramSelectionModule programSelectionModule) {
      this.programSelectionModule = Preconditions.checkNotNull(programSelectionModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }

  private static class WorkoutAppComponentDataManagerProvider implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    WorkoutAppComponentDataManagerProvider(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    @Override
    public DataManager get() {
      // A null DataManager from the parent component becomes a NullPointerException with this
      // message instead of flowing into a presenter.
      return Preconditions.checkNotNull(workoutAppComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
