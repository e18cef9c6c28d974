package com.github.jorgecastillo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.support.v4.graphics.PathParser;
import android.view.View;
import android.view.ViewGroup;

import com.github.jorgecastillo.clippingtransforms.ClippingTransform;

/**
 * Stand-in for the fillable loader library's FillableLoader view (library not available here).
 * Built with its parent it adds itself there, draws the outline of the SVG path scaled from the
 * original dimensions into its bounds, and after start() fills it through the clipping transform
 * over the fill duration, once the stroke drawing duration has passed.
 */
public class FillableLoader extends View {

    private final Path mSvgPath;
    private final int mOriginalWidth;
    private final int mOriginalHeight;
    private final int mStrokeDrawingDuration;
    private final int mFillDuration;
    private final ClippingTransform mClippingTransform;
    private final Path mScaledPath = new Path();
    private final Matrix mMatrix = new Matrix();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStartTime = -1;

    public FillableLoader(ViewGroup parentView, ViewGroup.LayoutParams params, int originalWidth,
                          int originalHeight, String svgPath, int strokeDrawingDuration,
                          int fillDuration, ClippingTransform clippingTransform) {
        super(parentView.getContext());
        mSvgPath = PathParser.createPathFromPathData(svgPath);
        mOriginalWidth = originalWidth;
        mOriginalHeight = originalHeight;
        mStrokeDrawingDuration = strokeDrawingDuration;
        mFillDuration = fillDuration;
        mClippingTransform = clippingTransform;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mFillPaint.setColor(Color.rgb(47, 168, 224));
        parentView.addView(this, params);
    }

    public void start() {
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /** 0 before start() and during the stroke drawing duration, then up to 1 when filled. */
    private float getFillPhase() {
        if (mStartTime < 0) {
            return 0;
        }
        long elapsed = SystemClock.uptimeMillis() - mStartTime - mStrokeDrawingDuration;
        return Math.max(0, Math.min(1, elapsed / (float) mFillDuration));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float scale = Math.min(getWidth() / (float) mOriginalWidth, getHeight() / (float) mOriginalHeight);
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mOriginalWidth * scale) / 2, (getHeight() - mOriginalHeight * scale) / 2);
        mSvgPath.transform(mMatrix, mScaledPath);

        float phase = getFillPhase();
        if (phase > 0) {
            canvas.save();
            canvas.clipPath(mScaledPath);
            mClippingTransform.transform(canvas, phase, this);
            canvas.drawPath(mScaledPath, mFillPaint);
            canvas.restore();
        }
        canvas.drawPath(mScaledPath, mStrokePaint);
        if (mStartTime >= 0 && phase < 1) {
            postInvalidateOnAnimation();
        }
    }
}
