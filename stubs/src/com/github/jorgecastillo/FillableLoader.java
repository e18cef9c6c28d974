package com.github.jorgecastillo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.github.jorgecastillo.clippingtransforms.ClippingTransform;

/**
 * Stand-in for the fillable loader library's FillableLoader view (library not available here).
 * Built with its parent it adds itself there, draws the outline of the SVG path (M, L, H, V, C,
 * Q and Z commands, absolute or relative) scaled from the original dimensions into its bounds,
 * and after start() fills it through the clipping transform over the fill duration, once the
 * stroke drawing duration has passed.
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
        mSvgPath = parsePath(svgPath);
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
    public float getFillPhase() {
        if (mStartTime < 0) {
            return 0;
        }
        long elapsed = SystemClock.uptimeMillis() - mStartTime - mStrokeDrawingDuration;
        if (mFillDuration <= 0) {
            return elapsed >= 0 ? 1 : 0;
        }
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

    private static Path parsePath(String svg) {
        Path path = new Path();
        String[] tokens = svg.replaceAll("([MmLlHhVvCcQqZz])", " $1 ")
                .replaceAll("(\\d)-", "$1 -").trim().split("[\\s,]+");
        char command = 'M';
        float x = 0;
        float y = 0;
        float startX = 0;
        float startY = 0;
        int i = 0;
        while (i < tokens.length) {
            String token = tokens[i];
            if (token.isEmpty()) {
                i++;
                continue;
            }
            if (Character.isLetter(token.charAt(0))) {
                command = token.charAt(0);
                i++;
                if (command == 'Z' || command == 'z') {
                    path.close();
                    x = startX;
                    y = startY;
                }
                continue;
            }
            boolean relative = Character.isLowerCase(command);
            float dx = relative ? x : 0;
            float dy = relative ? y : 0;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = dx + Float.parseFloat(tokens[i++]);
                    y = dy + Float.parseFloat(tokens[i++]);
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Further pairs after a move are lines.
                    command = relative ? 'l' : 'L';
                    break;
                case 'L':
                    x = dx + Float.parseFloat(tokens[i++]);
                    y = dy + Float.parseFloat(tokens[i++]);
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = dx + Float.parseFloat(tokens[i++]);
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = dy + Float.parseFloat(tokens[i++]);
                    path.lineTo(x, y);
                    break;
                case 'C':
                    float c1x = dx + Float.parseFloat(tokens[i++]);
                    float c1y = dy + Float.parseFloat(tokens[i++]);
                    float c2x = dx + Float.parseFloat(tokens[i++]);
                    float c2y = dy + Float.parseFloat(tokens[i++]);
                    x = dx + Float.parseFloat(tokens[i++]);
                    y = dy + Float.parseFloat(tokens[i++]);
                    path.cubicTo(c1x, c1y, c2x, c2y, x, y);
                    break;
                case 'Q':
                    float qx = dx + Float.parseFloat(tokens[i++]);
                    float qy = dy + Float.parseFloat(tokens[i++]);
                    x = dx + Float.parseFloat(tokens[i++]);
                    y = dy + Float.parseFloat(tokens[i++]);
                    path.quadTo(qx, qy, x, y);
                    break;
                default:
                    // An unknown command's numbers are skipped.
                    i++;
                    break;
            }
        }
        return path;
    }
}
