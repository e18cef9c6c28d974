/*
 * Inflates its layout into itself and fills the title and price text once, at construction, from
 * two XML attributes; nothing changes them afterwards.
 */
package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;

/**
 * A purchase option button: the plan's title over its price, both from XML attributes.
 */
public class PurchaseButtonView extends LinearLayout {

    public PurchaseButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_purchase_button, this, true);

        // If an attribute is missing, getString yields null, and the matching text stays empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PurchaseButtonView);
        ((TextView) findViewById(R.id.view_purchase_button_title))
                .setText(typedArray.getString(R.styleable.PurchaseButtonView_purchaseTitle));
        ((TextView) findViewById(R.id.view_purchase_button_price))
                .setText(typedArray.getString(R.styleable.PurchaseButtonView_purchasePrice));
        // Recycled only after both reads, since a recycled TypedArray must not be read again.
        typedArray.recycle();
    }
}
