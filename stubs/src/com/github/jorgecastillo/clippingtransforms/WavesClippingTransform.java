package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

/**
 * Stand-in for the fillable loader library's WavesClippingTransform (library not available here):
 * the filled part rises from the bottom with a wavy top edge.
 */
public class WavesClippingTransform implements ClippingTransform {

    private final Path mWave = new Path();

    @Override
    public void transform(Canvas canvas, float currentFillPhase, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        float amplitude = height / 40f;
        float level = height - currentFillPhase * (height + 2 * amplitude) + amplitude;
        // The wave moves sideways as the fill rises.
        float shift = (currentFillPhase * 4 % 1f) * width / 2f;
        mWave.reset();
        mWave.moveTo(-width / 2f + shift, level);
        for (int i = 0; i < 3; i++) {
            float x = -width / 2f + shift + i * width / 2f;
            mWave.quadTo(x + width / 8f, level - amplitude, x + width / 4f, level);
            mWave.quadTo(x + 3 * width / 8f, level + amplitude, x + width / 2f, level);
        }
        mWave.lineTo(width * 1.5f, height);
        mWave.lineTo(-width, height);
        mWave.close();
        canvas.clipPath(mWave);
    }
}
