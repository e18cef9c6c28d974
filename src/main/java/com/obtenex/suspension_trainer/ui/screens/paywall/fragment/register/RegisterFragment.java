/*
 * Registration page of the paywall, with two actions: an underlined already-subscribed text opens
 * LoginActivity, and a sign-up button opens SignupActivity. onCreateView inflates the layout,
 * binds the views and injects through a freshly built paywall component. onViewCreated then styles
 * the bound views. The fragment implements the paywall fragment view contract but leaves
 * updateFragments empty, so subscription changes do not alter this page.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.signup.SignupActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.DaggerPaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;

public class RegisterFragment extends ObtenexFragment implements PaywallFragmentContract.View {

    @BindView(R.id.register_already_subscribed)
    TextView mLoginText;
    @BindView(R.id.register_sign_up)
    MainButtonView mSignUp;

    /**
     * The arguments are an empty Bundle, so getArguments() returns non-null but carries no values.
     */
    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        // This component is separate from the one PaywallFragment builds, so PaywallScope objects
        // are not shared between the two fragments.
        PaywallComponent component = DaggerPaywallComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .paywallModule(new PaywallModule(this, (ObtenexActivity) getActivity()))
                .paywallFragmentModule(new PaywallFragmentModule())
                .paywallPopupModule(new PaywallPopupModule())
                .build();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this,view));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi();
    }

    private void initializeUi() {
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the text's existing paint flags and only adds the
        // underline.
        mLoginText.setPaintFlags(mLoginText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The button label is set from the sign_up_caps string resource here rather than in the
        // layout.
        mSignUp.setMessage(getString(R.string.sign_up_caps));
    }

    /**
     * Empty on purpose: this page shows the same content whatever the subscription and
     * registration state.
     */
    @Override
    public void updateFragments(boolean isSubscribed, boolean isRegistered) {

    }

    /**
     * Reached through the debouncing listener set in RegisterFragment_ViewBinding, so it only
     * fires while the views are bound. It starts LoginActivity with no extras.
     */
    @OnClick(R.id.register_already_subscribed)
    void showLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.register_sign_up)
    void showSignUp() {
        // Like showLogin, it starts the activity from the fragment's context with no extras.
        Intent intent = new Intent(getContext(), SignupActivity.class);
        startActivity(intent);
    }
}
