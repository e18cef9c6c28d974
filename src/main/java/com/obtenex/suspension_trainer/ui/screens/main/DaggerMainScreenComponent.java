/*
 * Builds the main-screen dependency graph and fills the main activity, home fragment, library
 * fragment and filter activity. The Builder insists on both a MainScreenModule and a
 * WorkoutAppComponent. initialize then wires the providers once. The CompositeDisposable, library
 * presenter and filter presenter are wrapped in DoubleCheck, so each lives once per component
 * instance. The pager adapter, main presenter, home presenter and layout managers are built anew
 * on every injection. Every presenter gets its data manager from the app component, and a null
 * data manager is turned into an immediate NullPointerException.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterContract;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryContract;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomePresenter;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMainScreenComponent implements MainScreenComponent {
  /**
   * Activity-bound module, read on every injection to build per-call objects such as the pager
   * adapter and the layout managers.
   */
  private MainScreenModule mainScreenModule;

  /**
   * Source of the data manager that every presenter built here receives.
   */
  private WorkoutAppComponent workoutAppComponent;

  private FilterPresenter_Factory filterPresenterProvider;

  private LibraryPresenter_Factory libraryPresenterProvider;

  /**
   * Memoized after initialize, so main presenters and the library presenter built by this
   * component share one CompositeDisposable.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private DataManagerProvider getDataManagerProvider;

  private Provider<FilterContract.Presenter> providesFilterPresenterProvider;

  private Provider<LibraryContract.Presenter> providesLibraryPresenterProvider;

  private DaggerMainScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks the module for its activity and builds a new adapter from it, so every activity
   * injection gets a different adapter with freshly created page fragments.
   */
  private SimpleFragmentPagerAdapter getSimpleFragmentPagerAdapter() {
    MainScreenModule mainScreenModule = this.mainScreenModule;
    return MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory.proxyProvidesSimpleFragmentPagerAdapter(
        mainScreenModule, MainScreenModule_ProvidesActivityFactory.proxyProvidesActivity(mainScreenModule));
  }

  /**
   * Builds a new presenter on every call, unlike the library and filter presenters; only the
   * scoped CompositeDisposable is shared with them. If the app component returns a null data
   * manager, checkNotNull throws NullPointerException with this message instead of passing null
   * on.
   */
  private MainScreenPresenter getMainScreenPresenter() {
    return new MainScreenPresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        provideCompositeDisposableProvider.get());
  }

  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(
            workoutAppComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new LinearLayoutManager on each call, so the library fragment and the filter
   * activity each get their own instance.
   */
  private LinearLayoutManager getLinearLayoutManager() {
    MainScreenModule mainScreenModule = this.mainScreenModule;
    return MainScreenModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(
        mainScreenModule, MainScreenModule_ProvidesActivityFactory.proxyProvidesActivity(mainScreenModule));
  }

  /**
   * Order matters here: the disposable and data manager providers must exist before
   * LibraryPresenter_Factory captures them. Each presenter factory must also exist before the
   * DoubleCheck that wraps it. Moving a line earlier would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.mainScreenModule = builder.mainScreenModule;
    this.workoutAppComponent = builder.workoutAppComponent;
    // DoubleCheck caches the first value, turning the module's unparameterized
    // provideCompositeDisposable into one instance per component.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(MainScreenModule_ProvideCompositeDisposableFactory.create(builder.mainScreenModule));
    this.getDataManagerProvider =
        new DataManagerProvider(builder.workoutAppComponent);
    this.libraryPresenterProvider =
        LibraryPresenter_Factory.create(
            getDataManagerProvider, provideCompositeDisposableProvider);
    // Because of DoubleCheck, every LibraryFragment injected through this component receives the
    // same presenter instance; the filter presenter below works the same way.
    this.providesLibraryPresenterProvider =
        DoubleCheck.<LibraryContract.Presenter>provider(MainScreenModule_ProvidesLibraryPresenterFactory.create(builder.mainScreenModule, libraryPresenterProvider));
    this.filterPresenterProvider =
        FilterPresenter_Factory.create(getDataManagerProvider);
    this.providesFilterPresenterProvider =
        DoubleCheck.<FilterContract.Presenter>provider(MainScreenModule_ProvidesFilterPresenterFactory.create(builder.mainScreenModule, filterPresenterProvider));
  }

  @Override
  public void inject(MainScreenActivity mainScreenActivity) {
    injectMainScreenActivity(mainScreenActivity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(LibraryFragment fragment) {
    injectLibraryFragment(fragment);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  /**
   * The adapter is set before the presenter; onCreate then relies on both fields being filled when
   * it calls attachView.
   */
  private MainScreenActivity injectMainScreenActivity(MainScreenActivity instance) {
    MainScreenActivity_MembersInjector.injectMAdapter(instance, getSimpleFragmentPagerAdapter());
    MainScreenActivity_MembersInjector.injectMMainScreenPresenter(instance, getMainScreenPresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
    LibraryFragment_MembersInjector.injectMPresenter(instance, providesLibraryPresenterProvider.get());
    LibraryFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    FilterActivity_MembersInjector.injectMPresenter(instance, providesFilterPresenterProvider.get());
    FilterActivity_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  public static final class Builder {
    private MainScreenModule mainScreenModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory: the setters reject null at once, and build reports
     * whichever was never set, checking the module first.
     */
    public MainScreenComponent build() {
      if (mainScreenModule == null) {
        throw new IllegalStateException(MainScreenModule.class.getCanonicalName() + " must be set");
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainScreenComponent(this);
    }

    public Builder mainScreenModule(MainScreenModule mainScreenModule) {
      this.mainScreenModule = Preconditions.checkNotNull(mainScreenModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's getDataManager to a Provider. It does not cache, so each get asks
   * the app component again and fails fast on null.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    DataManagerProvider(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          workoutAppComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
