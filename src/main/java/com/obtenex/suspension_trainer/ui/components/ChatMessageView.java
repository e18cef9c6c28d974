package com.obtenex.suspension_trainer.ui.components;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A chat bubble showing one message; its look comes from the layout.
 */
public class ChatMessageView extends AppCompatTextView {

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessage(String message) {
        setText(message);
    }
}
