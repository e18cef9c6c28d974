/*
 * A RelativeLayout that inflates view_paywall_plan into itself and shows one purchase plan: a
 * badge image, a button text, a price and an optional sub text. The two constructors that take an
 * AttributeSet read planIsLifetime, planSubText and planPrice into an XmlData and apply them
 * through the same public setters that callers use later. The one-argument constructor skips that
 * step, so its children keep their layout defaults until the setters run. The host then sets the
 * badge and the click listener in code.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;

public class PaywallPlanView extends RelativeLayout {

    /**
     * Chooses the badge drawable in setBadge; NONE hides the badge instead.
     */
    public enum PaywallBadgeType {
        BEST_VALUE, MOST_POPULAR, NONE
    }

    private ImageView mBadge;
    private TextView mButtonText;
    private TextView mPrice;
    private TextView mSubText;

    public PaywallPlanView(@NonNull Context context) {
        super(context);
        // No attributes, so the child views are found but nothing is applied to them.
        initializeUi(null);
    }

    public PaywallPlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        XmlData data = getDataFromXml(attrs);
        initializeUi(data);
    }

    public PaywallPlanView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        XmlData data = getDataFromXml(attrs);
        initializeUi(data);
    }

    /**
     * Unset strings come back null. recycle must come after the last read because the TypedArray
     * is pooled.
     */
    private @NonNull XmlData getDataFromXml(AttributeSet attrs) {
        // With 0 for both defaults, values come only from the element's attributes and the theme.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PaywallPlanView, 0, 0);
        // planIsLifetime defaults to false when the attribute is absent.
        boolean isLifetime = typedArray.getBoolean(R.styleable.PaywallPlanView_planIsLifetime, false);
        String subText = typedArray.getString(R.styleable.PaywallPlanView_planSubText);
        String priceText = typedArray.getString(R.styleable.PaywallPlanView_planPrice);
        typedArray.recycle();

        return new XmlData(isLifetime, priceText, subText);
    }

    private void initializeUi(@Nullable XmlData data) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views are added into this view and the returned
        // view is this one.
        View view = inflater.inflate(R.layout.view_paywall_plan, this, true);
        mBadge = view.findViewById(R.id.view_paywall_plan_badge);
        mButtonText = view.findViewById(R.id.view_paywall_plan_button_text);
        mPrice = view.findViewById(R.id.view_paywall_plan_price);
        mSubText = view.findViewById(R.id.view_paywall_plan_sub_text);

        // data is null only on the one-argument constructor path.
        if (data != null) {
            setButtonText(data.mIsLifetime);
            setSubText(data.mSubText);
            setPriceText(data.mPriceText);
        }
    }

    public void setButtonClickListener(@Nullable OnClickListener listener) {
        // The listener goes on the button text view, not on the whole plan view.
        mButtonText.setOnClickListener(listener);
    }

    public void setPriceText(@NonNull String text) {
        mPrice.setText(text);
    }

    public void setSubText(@Nullable String text) {
        // Null hides the sub text; a later non-null call sets the text but leaves the view hidden.
        if (text == null) {
            mSubText.setVisibility(GONE);
        } else {
            mSubText.setText(text);
        }
    }

    public void setButtonText(boolean isLifetime) {
        // Only true changes the text; false keeps the text from the layout.
        if (isLifetime) {
            mButtonText.setText(R.string.paywall_plans_join);
        }
    }

    public void setBadge(PaywallBadgeType type) {
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case BEST_VALUE:
                mBadge.setImageResource(R.drawable.badge_best_value);
                break;
            case MOST_POPULAR:
                mBadge.setImageResource(R.drawable.badge_most_popular);
                break;
            // NONE and any other value hide the badge, and nothing here shows it again.
            case NONE:
            default:
                mBadge.setVisibility(GONE);
                break;
        }
    }

    /**
     * Carries the attribute values from getDataFromXml to initializeUi.
     */
    private class XmlData {
        boolean mIsLifetime;
        String mPriceText;
        String mSubText;

        XmlData(boolean isLifetime, String priceText, String subText) {
            mIsLifetime = isLifetime;
            mPriceText = priceText;
            mSubText = subText;
        }
    }
}
