/*
 * Shows the paywall, starting with the offer fragment and stacking the plans fragment on top when
 * showPlans is called. initializeUi builds a new paywall component, injects the presenter,
 * attaches this view and registers the presenter for purchases. Exit and back first close the
 * plans fragment if it is present; otherwise they close the activity. The activity also finishes
 * after a successful result for request code 23551 and after anonymous-user creation either
 * succeeds or fails.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansFragment;

import javax.inject.Inject;

public class PaywallActivity extends BasePurchaseActivity implements PaywallContract.View {
    @Inject
    PaywallContract.Presenter mPresenter;

    @Inject
    public PaywallActivity() {
    }

    public static Intent newIntent(Context context) {
        Bundle extras = new Bundle();
        Intent intent = new Intent(context, PaywallActivity.class);
        intent.putExtras(extras);

        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout's views already exist for
        // any setup the base class runs from its own onCreate.
        setContentView(R.layout.activity_paywall);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // A new component is built each time this runs, so its shared presenters exist once per
        // activity instance.
        DaggerPaywallComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance()
                        .getWorkoutAppComponent())
                .paywallModule(new PaywallModule(new Fragment(), this))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build()
                .inject(this);
        setUnbinder(ButterKnife.bind(this));
        mPresenter.attachView(this);

        // The same presenter also serves as the purchase presenter, after it has been attached to
        // this view.
        setPurchasePresenter(mPresenter);

        // Uses add rather than replace; later fragments are stacked in the same container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.paywall_activity_container, PaywallOfferFragment.newInstance())
                .commit();
    }

    /**
     * Adds the plans fragment over the offer fragment, which stays underneath until exit removes
     * the plans fragment.
     */
    public void showPlans() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.paywall_activity_container, PaywallPlansFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.paywall_exit)
    void exit() {
        // Removes only the first plans fragment found and returns early, so the activity finishes
        // only when no plans fragment is present.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaywallPlansFragment) {
                getSupportFragmentManager().beginTransaction()
                        .remove(fragment)
                        .commit();

                return;
            }
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Routes back through exit, so back first closes the plans overlay instead of finishing
        // straight away.
        exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when both the request code and RESULT_OK match; other results get only the
        // base handling.
        if (requestCode == 23551 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onAnonymousUserCreated() {
        super.onAnonymousUserCreated();
        finish();
    }

    @Override
    public void onAnonymousUserFailed() {
        super.onAnonymousUserFailed();
        finish();
    }
}
