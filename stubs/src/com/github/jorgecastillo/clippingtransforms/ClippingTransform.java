package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for the fillable loader library's ClippingTransform (library not available here):
 * clips the canvas to the part of the view that is filled at the given phase (0 empty, 1 full).
 */
public interface ClippingTransform {

    void transform(Canvas canvas, float currentFillPhase, View view);
}
