/*
 * Shows a vertical pager of paywall pages with a circle indicator, and changes which pages its
 * adapter shows according to subscription and registration state. onCreateView builds the paywall
 * component, injects the presenter and adapter, binds the views, attaches itself to the presenter
 * and asks it for images using the isActivity argument. onViewCreated then connects the adapter
 * and indicator to the pager. checkSubscription runs when the view is created and again on every
 * resume, and updateFragments is the contract callback that picks the adapter's mode.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.components.GetPremiumButtonView;
import com.obtenex.suspension_trainer.ui.screens.paywall.DaggerPaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.utils.VerticalViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class PaywallFragment extends ObtenexFragment implements PaywallFragmentContract.View, GetPremiumButtonView.GetPremiumButtonListener {

    /**
     * Pager position that onButtonPressed moves to when the premium button is pressed.
     */
    private static final int SUBSCRIPTION_FRAGMENT_INDEX = 1;
    @Inject
    PaywallFragmentPresenter mPaywallPresenter;
    @Inject
    DiscoveryPagerAdapter mAdapter;
    @BindView(R.id.fragment_paywall_viewpager)
    VerticalViewPager mVerticalViewPager;
    @BindView(R.id.fragment_paywall_indicator)
    CirclePageIndicator mIndicator;

    /**
     * The flag is stored under "isActivity" and read back in onCreateView to choose which images
     * the presenter loads. A fragment created without newInstance has no arguments bundle, so
     * getArguments() would be null there.
     */
    public static PaywallFragment newInstance(boolean isActivityPayWall) {
        Bundle args = new Bundle();
        args.putBoolean("isActivity", isActivityPayWall);
        PaywallFragment fragment = new PaywallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paywall, container, false);

        // Init DI
        DaggerPaywallComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(this, (ObtenexActivity) getActivity()))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build()
                .inject(this);
        setUnbinder(ButterKnife.bind(this, view));
        // The presenter exists only after inject above, so injection must come first. Binding
        // before this point also makes the pager and indicator ready for initializeUi.
        mPaywallPresenter.attachView(this);
        mPaywallPresenter.getImages(getArguments().getBoolean("isActivity"));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume so the pages reflect state that changed while the fragment was
        // not in the foreground.
        mPaywallPresenter.checkSubscription();
    }

    private void initializeUi(View view) {
        // On first display this runs before onResume, so checkSubscription is called twice.
        mPaywallPresenter.checkSubscription();
        mVerticalViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mVerticalViewPager);
    }

    @Override
    public void updateFragments(boolean isSubscribed, boolean isRegistered) {
        if (isSubscribed) {
            if (isRegistered) {
                mAdapter.hideAll();
            } else {
                mAdapter.showRegistration();
            }
        } else {
            mAdapter.showPaywall();
        }
    }

    @Override
    public void onButtonPressed() {
        mVerticalViewPager.setCurrentItem(SUBSCRIPTION_FRAGMENT_INDEX);
    }

}
