/*
 * Shows a four-page onboarding pager with a dot indicator and three buttons, and reports the
 * user's choices to the hosting activity. onCreateView inflates the layout, injects through the
 * OnboardingActivity component and binds the view fields. onViewCreated then runs initializeUi,
 * which relies on those bound fields. The pager's scroll callback and the bottom button both
 * compare against lastPageNum. On the last page the trial button shows, the bottom button reads
 * done and a click finishes onboarding; on earlier pages a click moves one page forward.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.onboarding.OnboardingActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class OnboardingFragment extends ObtenexFragment {
    @BindView(R.id.onboarding_bottom_button)
    TextView mBottomButton;
    @BindView(R.id.onboarding_pager)
    ViewPager mPager;
    @BindView(R.id.onboarding_pager_indicator)
    CirclePageIndicator mPagerIndicator;
    @BindView(R.id.onboarding_subscriber_button)
    TextView mSubscriberButton;
    @BindView(R.id.onboarding_trial_button)
    TextView mTrialButton;

    /**
     * Attaches an empty arguments Bundle, so getArguments returns a bundle even though nothing in
     * this class reads from it.
     */
    public static OnboardingFragment newInstance() {
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Injection is skipped while the fragment is not attached; when it is attached, the host
        // must be an OnboardingActivity or the cast throws ClassCastException.
        if (getActivity() != null) {
            ((OnboardingActivity) getActivity()).getOnboardingComponent()
                    .inject(this);
        }
        // Binds the annotated fields to the inflated layout and passes the returned unbinder to
        // the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initializeUi();
    }

    private void initializeUi() {
        mPager.setAdapter(new OnboardingPagerAdapter(getContext()));
        // Index of the final page: the adapter has four pages, so this is 3. The fallback of 3
        // gives the same value, and it is not reached here because the adapter was set on the line
        // above.
        final int lastPageNum = mPager.getAdapter() != null ? mPager.getAdapter()
                .getCount() - 1 : 3;
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager passes the leftmost visible page as position. While swiping from page
                // 2 to page 3, position stays 2, so the buttons switch only once page 3 fills the
                // view. Dragging back from page 3 reports 2 at once, so they switch back
                // immediately.
                if (position == lastPageNum) {
                    mTrialButton.setVisibility(View.VISIBLE);
                    mBottomButton.setText(R.string.onboarding_button_done);
                } else {
                    mTrialButton.setVisibility(View.GONE);

                    mBottomButton.setText(R.string.onboarding_button_next);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Linked after the adapter is set, because the indicator reads the page count from the
        // pager's adapter.
        mPagerIndicator.setViewPager(mPager);

        mSubscriberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Started through the activity, not the fragment, so the result with request
                    // code 23551 goes to the activity's onActivityResult rather than to this
                    // fragment.
                    getActivity().startActivityForResult(LoginActivity.newIntent(getContext())
                            , 23551);
                }
            }
        });

        mBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page the click ends onboarding through the activity; on any earlier
                // page it advances the pager by one.
                if (mPager.getCurrentItem() == lastPageNum) {
                    if (getActivity() != null) {
                        ((OnboardingActivity) getActivity()).onNavigationFinished();
                    }
                } else {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                }
            }
        });

        // Sets the trial button for the starting page at once, without waiting for a scroll
        // callback to run.
        if (mPager.getCurrentItem() == lastPageNum) {
            mTrialButton.setVisibility(View.VISIBLE);
        } else {
            mTrialButton.setVisibility(View.GONE);
        }

        // Read once and captured by the listener. The click uses the third entry, so the array
        // needs at least three items or the click throws ArrayIndexOutOfBoundsException.
        final String[] productMonthlyIds = getResources().getStringArray(R.array.purchase_id_monthly);
        mTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a BasePurchaseActivity; the third monthly product id is passed
                // with the new-subscription Sku type.
                if (getActivity() != null) {
                    ((BasePurchaseActivity) getActivity()).subscribe(productMonthlyIds[2],
                            BasePurchaseActivity.Sku.NEW_SUBS);
                }
            }
        });
    }

    /**
     * Lets the host trigger the same next-or-done logic as a tap, including finishing onboarding
     * when the last page is showing.
     */
    public void clickBottomButton() {
        mBottomButton.performClick();
    }
}
