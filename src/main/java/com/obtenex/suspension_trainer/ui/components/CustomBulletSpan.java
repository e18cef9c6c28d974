package com.obtenex.suspension_trainer.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A bullet span with a chosen bullet radius and gap to the text (both in pixels), drawn in the
 * text's colour on the first line of the span.
 */
public class CustomBulletSpan implements LeadingMarginSpan {

    private final int mRadius;
    private final int mGap;

    public CustomBulletSpan(int radius, int gap) {
        mRadius = radius;
        mGap = gap;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 2 * mRadius + mGap;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
            int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            c.drawCircle(x + dir * mRadius, (top + bottom) / 2f, mRadius, p);
            p.setStyle(style);
        }
    }
}
