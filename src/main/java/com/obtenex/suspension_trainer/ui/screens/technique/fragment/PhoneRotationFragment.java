/*
 * Shows the phone-rotation step of the technique screens. onCreateView inflates the layout,
 * injects the fragment through the host's component, binds the three views, attaches the presenter
 * and then loads the onboarding background URL from the presenter into the drawee view. Injection,
 * binding and presenter attachment all depend on getComponent returning a component.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.screens.technique.TechniqueComponent;

public class PhoneRotationFragment extends BaseTechniqueFragment {

    @BindView(R.id.phone_rotation_message) ChatMessageView mMessage;
    @BindView(R.id.phone_rotation_image) ImageView mImage;
    @BindView(R.id.phone_rotation_background) SimpleDraweeView mBackground;

    public static PhoneRotationFragment newInstance() {
        // The bundle stays empty, but setting it gives the fragment a non-null arguments object.
        Bundle args = new Bundle();
        PhoneRotationFragment fragment = new PhoneRotationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_rotation, container, false);
        TechniqueComponent component = getComponent();
        if (component != null) {
            // Must come before attachView, because mPresenter stays null until injection sets it.
            component.inject(this);
            // The Unbinder returned by bind is handed to the base class rather than kept here.
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }

        // The URL is read from the workout app's onboarding material on every view creation, and
        // the drawee view loads it asynchronously.
        mBackground.setImageURI(mPresenter.getBackground());
        return view;
    }
}
