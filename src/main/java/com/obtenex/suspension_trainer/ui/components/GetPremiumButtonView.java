package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The "get premium" button of the paywall pages; its listener is told when it is pressed.
 */
public class GetPremiumButtonView extends FrameLayout {

    public GetPremiumButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface GetPremiumButtonListener {
        void onButtonPressed();
    }
}
