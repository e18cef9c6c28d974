/*
 * Adds three oval dots once, in the constructor, and leaves them transparent. animateDots gives
 * each child its own AlphaAnimation, with a start offset that grows by DOT_DELAY per dot. Dot i
 * runs from i×150 ms to i×150+450 ms, so the last dot (i=2) finishes at 750 ms.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.obtenex.suspension_trainer.R;

/**
 * Three dots that light up one after the other, as while someone is typing. Each animateDots()
 * call plays the sequence once (750 ms); the dots end hidden again.
 */
public class AnimatedDotsView extends LinearLayout {

    private static final int DOT_COUNT = 3;
    private static final int DOT_SIZE_DP = 10;
    private static final long DOT_FADE = 225;
    private static final long DOT_DELAY = 150;

    public AnimatedDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The size is converted from dp to pixels, so at a density of 2.0 each dot is 20 px.
        int size = Math.round(DOT_SIZE_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOT_COUNT; i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(ContextCompat.getColor(context, R.color.logo_blue));
            dot.setBackground(shape);
            dot.setAlpha(0f);
            LayoutParams params = new LayoutParams(size, size);
            // Half the dot size of margin on each side puts the dots' centres twice the dot size
            // apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }

    public void animateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // The view's alpha multiplies the animated alpha, so it must be 1 for the animation to
            // be visible at all.
            dot.setAlpha(1f);
            // Fades in, then back out, each dot starting DOT_DELAY after the one before.
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(DOT_FADE);
            animation.setStartOffset(i * DOT_DELAY);
            // One repeat in REVERSE mode plays the fade-in and then plays it backward, ending at
            // alpha 0.
            animation.setRepeatCount(1);
            animation.setRepeatMode(AlphaAnimation.REVERSE);
            // Holding the end value keeps the dot hidden after the animation, even though the view
            // alpha stays 1.
            animation.setFillAfter(true);
            // Holding the start value keeps later dots at alpha 0 during their offset, so they do
            // not flash at full opacity.
            animation.setFillBefore(true);
            dot.startAnimation(animation);
        }
    }
}
