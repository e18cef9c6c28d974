/*
 * Shows the purchase plans: a background image whose URL comes from the presenter, a bulleted text
 * list and four PaywallPlanView rows, each tied to a purchase through OnClickPurchase. Setup
 * follows the offer popup: onCreateView injects mPresenter, binds the views and attaches to the
 * presenter, then onViewCreated sets badges and click handlers. SKUs are taken by fixed position
 * from the monthly, yearly and single string-array resources. PaywallOfferFragment adds this
 * fragment as a child over its offer.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.obtenex.suspension_trainer.ui.screens.paywall.DaggerPaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.utils.StringUtils;

import javax.inject.Inject;

public class PaywallPlansFragment extends PaywallPopupFragment implements PaywallPlansContract.View {

    /**
     * Set by the Dagger injection in onCreateView and read in initializeUi.
     */
    @Inject
    PaywallPlansContract.Presenter mPresenter;

    @BindView(R.id.fragment_paywall_plans_image)
    SimpleDraweeView mBackground;
    @BindView(R.id.paywall_plans_text)
    TextView mPlansText;
    @BindView(R.id.paywall_plans_read_more)
    TextView mPlansReadMore;
    @BindView(R.id.paywall_plans_individual)
    PaywallPlanView mPlansIndividual;
    @BindView(R.id.paywall_plans_family_annual)
    PaywallPlanView mPlansFamilyAnnual;
    @BindView(R.id.paywall_plans_family_monthly)
    PaywallPlanView mPlansFamilyMonthly;
    @BindView(R.id.paywall_plans_family_lifetime)
    PaywallPlanView mPlansFamilyLifetime;

    /**
     * The arguments Bundle is empty; it only makes getArguments return non-null.
     */
    public static PaywallPlansFragment newInstance() {
        PaywallPlansFragment fragment = new PaywallPlansFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold every id bound below, or ButterKnife.bind throws.
        View view = inflater.inflate(R.layout.fragment_paywall_plans, container, false);

        // Same injection as the offer popup: the host must be a ObtenexActivity, and injection
        // must finish before mPresenter is used.
        DaggerPaywallComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(this, (ObtenexActivity) getActivity()))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build()
                .inject(this);
        // Binding needs the inflated view; the Unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this, view));

        // Runs after injection and binding, so the presenter gets a view with its fields set.
        mPresenter.attachView(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the injected presenter and bound views are ready.
        initializeUi();
    }

    private void initializeUi() {
        // Indices used below are monthly 2 and 3, yearly 2 and single 0, so these arrays need at
        // least 4, 3 and 1 entries, or the lookups throw ArrayIndexOutOfBoundsException.
        String[] SKUsMonthly = getResources().getStringArray(R.array.purchase_id_monthly);
        String[] SKUsYearly = getResources().getStringArray(R.array.purchase_id_yearly);
        String[] SKUsSingle = getResources().getStringArray(R.array.purchase_id_single);

        // The URL comes from entry 2 of the data manager's second paywall image set.
        mBackground.setImageURI(mPresenter.getBackgroundImage());
        // The text is built from the paywall_plans_list array by StringUtils.bulletText.
        mPlansText.setText(StringUtils.bulletText(getResources(), R.array.paywall_plans_list));
        // The read-more link is hidden whenever this screen is set up.
        mPlansReadMore.setVisibility(View.GONE);

        // NONE hides the badge view of this row.
        mPlansIndividual.setBadge(PaywallPlanView.PaywallBadgeType.NONE);
        mPlansIndividual.setButtonClickListener(
                new OnClickPurchase(SKUsMonthly[2], BasePurchaseActivity.Sku.NEW_SUBS));

        mPlansFamilyAnnual.setBadge(PaywallPlanView.PaywallBadgeType.BEST_VALUE);
        // The annual row uses yearly entry 2, while the offer popup's yearly button uses entry 1.
        mPlansFamilyAnnual.setButtonClickListener(
                new OnClickPurchase(SKUsYearly[2], BasePurchaseActivity.Sku.NEW_SUBS));

        mPlansFamilyMonthly.setBadge(PaywallPlanView.PaywallBadgeType.MOST_POPULAR);
        // Monthly entry 3 here; the individual row and the offer popup use monthly entry 2.
        mPlansFamilyMonthly.setButtonClickListener(
                new OnClickPurchase(SKUsMonthly[3], BasePurchaseActivity.Sku.NEW_SUBS));

        mPlansFamilyLifetime.setBadge(PaywallPlanView.PaywallBadgeType.NONE);
        mPlansFamilyLifetime.setButtonClickListener(
                new OnClickPurchase(SKUsSingle[0], BasePurchaseActivity.Sku.NEW_SUBS));
    }
}
