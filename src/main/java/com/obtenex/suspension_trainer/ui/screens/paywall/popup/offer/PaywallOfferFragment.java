/*
 * Shows a subscription offer with monthly and yearly purchase buttons, restore, view-plans and
 * already-subscribed links, and a background image whose URL comes from the presenter.
 * onCreateView inflates the layout, injects mPresenter through DaggerPaywallComponent, binds the
 * views with ButterKnife and attaches itself to the presenter. onViewCreated runs after that and
 * wires the click handlers, so those steps must come first. Purchases go through OnClickPurchase
 * with SKUs picked by position from string-array resources. When the host is not a
 * PaywallActivity, the plans screen is added as a child fragment over the offer, and onBackPressed
 * removes it again.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.components.PurchaseButtonView;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.DaggerPaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansFragment;

import javax.inject.Inject;

public class PaywallOfferFragment
        extends PaywallPopupFragment
        implements PaywallOfferContract.View, MainScreenActivity.BackPressedFragment {

    /**
     * Set by the Dagger injection in onCreateView, and null until then, so nothing may use it
     * earlier.
     */
    @Inject
    PaywallOfferContract.Presenter mPresenter;

    /**
     * Bound by ButterKnife from fragment_paywall_offer in onCreateView; the binding's unbind sets
     * all of these fields back to null.
     */
    @BindView(R.id.paywall_offer_monthly_button)
    PurchaseButtonView mOfferTryMonthlyButton;
    @BindView(R.id.paywall_offer_yearly_button)
    PurchaseButtonView mOfferTryYearlyButton;
    @BindView(R.id.paywall_offer_already_subscribed)
    TextView mAlreadySubscribed;
    @BindView(R.id.paywall_offer_restore)
    TextView mOfferRestore;
    @BindView(R.id.paywall_offer_view_plans)
    TextView mOfferViewPlans;
    @BindView(R.id.paywall_offer_background)
    SimpleDraweeView mOfferBackground;
    @BindView(R.id.paywall_offer_try)
    TextView mOfferTryText;

    // =============================================================================================
    // Lifecycle Methods
    // =============================================================================================

    public static PaywallOfferFragment newInstance() {
        // Defaults to the non-tab form, which leaves the try text visible.
        return newInstance(false);
    }

    /**
     * isTab goes into the arguments Bundle, which Android keeps when it recreates the fragment;
     * initializeUi reads it back under the same "isTab" key.
     */
    public static PaywallOfferFragment newInstance(boolean isTab) {
        PaywallOfferFragment fragment = new PaywallOfferFragment();
        Bundle args = new Bundle();
        args.putBoolean("isTab", isTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paywall_offer, container, false);

        // Injection has to finish before mPresenter is used. The cast means the host activity must
        // be a ObtenexActivity, or this throws ClassCastException.
        DaggerPaywallComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(this, (ObtenexActivity) getActivity()))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build()
                .inject(this);
        // Binding needs the inflated view, so it has to follow inflate; the Unbinder is handed to
        // the base class.
        setUnbinder(ButterKnife.bind(this, view));

        // Attaching after injection and binding means the presenter gets a view whose fields are
        // already set.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView returns, so mPresenter and the bound views exist by now.
        initializeUi();
    }

    private void initializeUi() {
        mOfferBackground.setImageURI(mPresenter.getBackgroundUrl());

        // Both arrays are read by position: monthly needs at least 3 entries and yearly at least
        // 2, or the lookups below throw ArrayIndexOutOfBoundsException.
        String[] SKUsMonthly = getResources().getStringArray(R.array.purchase_id_monthly);
        String[] SKUsYearly = getResources().getStringArray(R.array.purchase_id_yearly);

        // Monthly uses entry 2 and yearly entry 1; the plans screen takes other entries from the
        // same arrays.
        mOfferTryMonthlyButton.setOnClickListener(new OnClickPurchase(SKUsMonthly[2], BasePurchaseActivity.Sku.NEW_SUBS));
        mOfferTryYearlyButton.setOnClickListener(new OnClickPurchase(SKUsYearly[1], BasePurchaseActivity.Sku.NEW_SUBS));
        mOfferRestore.setOnClickListener(view -> {
            // Restore runs only when the host is a BasePurchaseActivity; with any other host the
            // tap does nothing.
            if (getActivity() != null && getActivity() instanceof BasePurchaseActivity) {
                ((BasePurchaseActivity) getActivity()).restorePurchases();
            }
        });
        mOfferViewPlans.setOnClickListener(view -> {
            // A PaywallActivity host shows the plans itself, so no child fragment is added.
            if (getActivity() instanceof PaywallActivity) {
                ((PaywallActivity) getActivity()).showPlans();
            } else if (getActivity() != null) {
                // Other hosts (the Free Trial tab) show the plans over this offer; back takes them
                // away again (onBackPressed).
                getChildFragmentManager().beginTransaction()
                        .add(R.id.paywall_offer_plans_container, PaywallPlansFragment.newInstance())
                        .commit();
            }
        });
        mAlreadySubscribed.setOnClickListener(view -> {
            if (getActivity() != null) {
                // Started from the activity rather than the fragment, so the result comes back to
                // the activity's onActivityResult with request code 23551.
                getActivity().startActivityForResult(LoginActivity.newIntent(getContext()), 23551);
            }
        });

        // With no arguments the fragment counts as not a tab and keeps the try text.
        if (getArguments() != null && getArguments().getBoolean("isTab")) {
            mOfferTryText.setVisibility(View.GONE);
        }
    }

    /**
     * Back in the Free Trial tab: plans shown over the offer are removed, and the press is
     * consumed. Otherwise (no plans, the tab not the current page or not made yet) the host handles it.
     */
    @Override
    public boolean onBackPressed() {
        // The user-visible check keeps a tab page that is not on screen from taking the press,
        // even when it still holds plans.
        Fragment plans = isAdded() && getUserVisibleHint()
                ? getChildFragmentManager().findFragmentById(R.id.paywall_offer_plans_container) : null;
        if (plans == null) {
            return false;
        }
        // commit schedules the removal; it does not run at once.
        getChildFragmentManager().beginTransaction().remove(plans).commit();
        return true;
    }
}
