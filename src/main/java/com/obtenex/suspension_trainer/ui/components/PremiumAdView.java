package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obtenex.suspension_trainer.R;

/**
 * The Home tab's card that advertises the subscription: a background image under a title, a line
 * of text and a button look. The host sets the click listener.
 */
public class PremiumAdView extends FrameLayout {

    private ImageView mBackground;

    public PremiumAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_premium_ad, this, true);
        mBackground = findViewById(R.id.premium_ad_background);
    }

    public void setBackgroundImage(@DrawableRes int imageRes) {
        mBackground.setImageResource(imageRes);
    }
}
