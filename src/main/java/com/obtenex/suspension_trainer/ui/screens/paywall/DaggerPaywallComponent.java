/*
 * Builds and holds the object graph for the paywall screens, then fills the @Inject fields of the
 * paywall activity and fragments. Builder collects the modules and the app component; build
 * supplies default fragment and popup modules but requires the other two. initialize wires the
 * factories once. The data manager comes from WorkoutAppComponent, and the offer presenter, plans
 * presenter, disposable container and paywall presenter are each wrapped with DoubleCheck. As a
 * result, one component instance hands out a single shared copy of each. The pager adapter and the
 * fragment presenter are created anew on every injection.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.DiscoveryPagerAdapter;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentPresenter;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule_ProvidesDiscoveryPresenterFactory;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule_ProvidesSubscriptionPresenterFactory;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferPresenter_Factory;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansFragment_MembersInjector;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPaywallComponent implements PaywallComponent {
  /**
   * Kept because the pager adapter is built at injection time, not in initialize.
   */
  private PaywallFragmentModule paywallFragmentModule;

  private PaywallModule paywallModule;

  /**
   * Kept for getPaywallFragmentPresenter, which asks it for the data manager on every call.
   */
  private WorkoutAppComponent workoutAppComponent;

  /**
   * Shared by every presenter factory below, so each presenter gets its data manager through this
   * one provider.
   */
  private DataManagerProvider getDataManagerProvider;

  private PaywallOfferPresenter_Factory paywallOfferPresenterProvider;

  private Provider<PaywallOfferContract.Presenter> providesDiscoveryPresenterProvider;

  private PaywallPlansPresenter_Factory paywallPlansPresenterProvider;

  private Provider<PaywallPlansContract.Presenter> providesSubscriptionPresenterProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private PaywallPresenter_Factory paywallPresenterProvider;

  private Provider<PaywallContract.Presenter> providesPaywallPresenterProvider;

  /**
   * Private so the only way to create one is Builder.build, which has already checked the required
   * inputs.
   */
  private DaggerPaywallComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new adapter on each call from the fragment module and the fragment held by the
   * paywall module.
   */
  private DiscoveryPagerAdapter getDiscoveryPagerAdapter() {
    return PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory
        .proxyProvidesDiscoveryPagerAdapter(
            paywallFragmentModule, PaywallModule_ProvidesFragmentFactory.proxyProvidesFragment(paywallModule));
  }

  /**
   * A new presenter per injection. It throws NullPointerException with the given message if the
   * app component returns no data manager.
   */
  private PaywallFragmentPresenter getPaywallFragmentPresenter() {
    return new PaywallFragmentPresenter(Preconditions.checkNotNull(
        workoutAppComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order matters: the data manager provider must exist before the presenter factories that
   * take it, and each factory must exist before the DoubleCheck wrapper around it. The popup
   * module is used only here and is not stored.
   */
  private void initialize(final Builder builder) {
    this.paywallFragmentModule = builder.paywallFragmentModule;
    this.paywallModule = builder.paywallModule;
    this.workoutAppComponent = builder.workoutAppComponent;
    this.getDataManagerProvider = new DataManagerProvider(builder.workoutAppComponent);
    this.paywallOfferPresenterProvider =
        PaywallOfferPresenter_Factory.create(getDataManagerProvider);
    // DoubleCheck keeps the first presenter it creates and returns that same instance to later
    // callers. For example, injecting two PaywallOfferFragment instances from this component gives
    // both the same presenter.
    this.providesDiscoveryPresenterProvider =
        DoubleCheck.provider(
            PaywallPopupModule_ProvidesDiscoveryPresenterFactory.create(
                builder.paywallPopupModule, paywallOfferPresenterProvider));
    this.paywallPlansPresenterProvider = PaywallPlansPresenter_Factory.create(getDataManagerProvider);
    this.providesSubscriptionPresenterProvider =
        DoubleCheck.provider(
            PaywallPopupModule_ProvidesSubscriptionPresenterFactory.create(
                builder.paywallPopupModule, paywallPlansPresenterProvider));
    // One disposable container per component, shared with the paywall presenter created from it.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(PaywallModule_ProvideCompositeDisposableFactory.create(builder.paywallModule));
    this.paywallPresenterProvider =
        PaywallPresenter_Factory.create(getDataManagerProvider, provideCompositeDisposableProvider);
    this.providesPaywallPresenterProvider =
        DoubleCheck.provider(
            PaywallModule_ProvidesPaywallPresenterFactory.create(
                builder.paywallModule, paywallPresenterProvider));
  }

  @Override
  public void inject(PaywallFragment fragment) {
    injectPaywallFragment(fragment);
  }

  @Override
  public void inject(PaywallOfferFragment fragment) {
    injectPaywallOfferFragment(fragment);
  }

  @Override
  public void inject(PaywallPlansFragment fragment) {
    injectPaywallPlansFragment(fragment);
  }

  /**
   * RegisterFragment has nothing to inject here, so this method leaves the instance untouched.
   */
  @Override
  public void inject(RegisterFragment fragment) {
  }

  @Override
  public void inject(PaywallActivity activity) {
    injectPaywallActivity(activity);
  }

  /**
   * Each injection gets a fresh adapter and a fresh presenter; they are not shared between
   * fragments.
   */
  private PaywallFragment injectPaywallFragment(PaywallFragment instance) {
    PaywallFragment_MembersInjector.injectMAdapter(instance, getDiscoveryPagerAdapter());
    PaywallFragment_MembersInjector.injectMPaywallPresenter(instance, getPaywallFragmentPresenter());
    return instance;
  }

  private PaywallOfferFragment injectPaywallOfferFragment(PaywallOfferFragment instance) {
    PaywallOfferFragment_MembersInjector.injectMPresenter(instance, providesDiscoveryPresenterProvider.get());
    return instance;
  }

  private PaywallPlansFragment injectPaywallPlansFragment(PaywallPlansFragment instance) {
    PaywallPlansFragment_MembersInjector.injectMPresenter(instance, providesSubscriptionPresenterProvider.get());
    return instance;
  }

  private PaywallActivity injectPaywallActivity(PaywallActivity instance) {
    PaywallActivity_MembersInjector.injectMPresenter(instance, providesPaywallPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PaywallFragmentModule paywallFragmentModule;

    private PaywallModule paywallModule;

    private PaywallPopupModule paywallPopupModule;

    private WorkoutAppComponent workoutAppComponent;

    private Builder() {
    }

    /**
     * The fragment and popup modules can be built with no arguments, so they get defaults. The
     * paywall module and the app component cannot, so build fails with IllegalStateException if
     * either was not set.
     */
    public PaywallComponent build() {
      if (paywallFragmentModule == null) {
        this.paywallFragmentModule = new PaywallFragmentModule();
      }
      if (paywallModule == null) {
        throw new IllegalStateException(PaywallModule.class.getCanonicalName() + " must be set");
      }
      if (paywallPopupModule == null) {
        this.paywallPopupModule = new PaywallPopupModule();
      }
      if (workoutAppComponent == null) {
        throw new IllegalStateException(WorkoutAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaywallComponent(this);
    }

    public Builder paywallModule(PaywallModule paywallModule) {
      // Each setter rejects null immediately with NullPointerException, so build's null checks
      // only catch setters that were never called.
      this.paywallModule = Preconditions.checkNotNull(paywallModule);
      return this;
    }

    public Builder paywallFragmentModule(PaywallFragmentModule paywallFragmentModule) {
      this.paywallFragmentModule = Preconditions.checkNotNull(paywallFragmentModule);
      return this;
    }

    public Builder paywallPopupModule(PaywallPopupModule paywallPopupModule) {
      this.paywallPopupModule = Preconditions.checkNotNull(paywallPopupModule);
      return this;
    }

    public Builder workoutAppComponent(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = Preconditions.checkNotNull(workoutAppComponent);
      return this;
    }
  }

  /**
   * Reads the data manager from the app component on each get call without caching, so every
   * factory sees whatever the app component currently returns.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final WorkoutAppComponent workoutAppComponent;

    DataManagerProvider(WorkoutAppComponent workoutAppComponent) {
      this.workoutAppComponent = workoutAppComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          workoutAppComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
