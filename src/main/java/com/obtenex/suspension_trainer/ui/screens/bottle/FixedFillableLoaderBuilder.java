/*
 * Holds the arguments of a FillableLoader in fields, each set by a chained method, and passes all
 * of them to the FillableLoader constructor in build. Unset values stay at Java defaults: null for
 * the view, params, path and transform, 0 for sizes and durations. Nothing is checked here, so
 * build passes on whatever was set.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.view.ViewGroup;

import com.github.jorgecastillo.FillableLoader;
import com.github.jorgecastillo.clippingtransforms.ClippingTransform;

/**
 * Collects the settings of a FillableLoader and builds it into its parent view.
 */
public class FixedFillableLoaderBuilder {

    private ViewGroup mParentView;
    private ViewGroup.LayoutParams mParams;
    private int mOriginalWidth;
    private int mOriginalHeight;
    private String mSvgPath;
    private int mStrokeDrawingDuration;
    private int mFillDuration;
    private ClippingTransform mClippingTransform;

    public FixedFillableLoaderBuilder parentView(ViewGroup parentView) {
        mParentView = parentView;
        return this;
    }

    public FixedFillableLoaderBuilder layoutParams(ViewGroup.LayoutParams params) {
        mParams = params;
        return this;
    }

    public FixedFillableLoaderBuilder originalDimensions(int originalWidth, int originalHeight) {
        mOriginalWidth = originalWidth;
        mOriginalHeight = originalHeight;
        return this;
    }

    public FixedFillableLoaderBuilder svgPath(String svgPath) {
        mSvgPath = svgPath;
        return this;
    }

    public FixedFillableLoaderBuilder strokeDrawingDuration(int duration) {
        mStrokeDrawingDuration = duration;
        return this;
    }

    public FixedFillableLoaderBuilder fillDuration(int duration) {
        mFillDuration = duration;
        return this;
    }

    public FixedFillableLoaderBuilder clippingTransform(ClippingTransform clippingTransform) {
        mClippingTransform = clippingTransform;
        return this;
    }

    /**
     * Adds the loader to the parent view; start() begins the animation.
     */
    public FillableLoader build() {
        // Each call makes a new loader from the current fields, so one builder can make several
        // with the same settings.
        return new FillableLoader(mParentView, mParams, mOriginalWidth, mOriginalHeight, mSvgPath,
                mStrokeDrawingDuration, mFillDuration, mClippingTransform);
    }
}
