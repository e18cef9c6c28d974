/*
 * A FrameLayout that only hands its XML attributes to the parent and adds no views. It carries a
 * one-method listener that reports presses of the premium button.
 */
package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout that holds GetPremiumButtonListener, the interface PaywallFragment implements.
 */
public class GetPremiumButtonView extends FrameLayout {

    public GetPremiumButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface GetPremiumButtonListener {
        void onButtonPressed();
    }
}
