package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;

/**
 * The app's main call-to-action button: a rounded bar with a centred message, set from the
 * {@code message} attribute or {@link #setMessage(String)}.
 */
public class MainButtonView extends FrameLayout {

    private TextView mMessage;

    public MainButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_button, this, true);
        mMessage = findViewById(R.id.view_main_button_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainButtonView);
        mMessage.setText(typedArray.getString(R.styleable.MainButtonView_mainButtonMessage));
        typedArray.recycle();
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    /**
     * Gives the message wider side padding, for buttons that stand alone in a row.
     */
    public void widenButton() {
        int padding = getResources().getDimensionPixelSize(R.dimen.main_button_wide_padding);
        mMessage.setPadding(padding, mMessage.getPaddingTop(), padding, mMessage.getPaddingBottom());
    }
}
