package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.obtenex.suspension_trainer.R;

/**
 * One choice of a settings row. Its look follows setSelected: the chosen button is filled, the
 * others are outlined.
 */
public class SettingsButtonView extends AppCompatTextView {

    public SettingsButtonView(Context context) {
        super(context);
        init(context);
    }

    public SettingsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.settings_button_background);
        setTextColor(ContextCompat.getColorStateList(context, R.color.settings_button_text));
    }
}
