/*
 * A fragment that shows an error screen whose retry button forwards taps to a RetryListener.
 * newInstance creates it with empty arguments, and onCreateView inflates the layout and binds the
 * button. The host must call setRetryListener before the button can be tapped, because retry calls
 * the listener directly.
 */
package com.obtenex.suspension_trainer.ui.screens.error;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;

public class ErrorFragment extends ObtenexFragment {
    private RetryListener mListener;

    public static ErrorFragment newInstance() {
        Bundle args = new Bundle();
        ErrorFragment fragment = new ErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        // The binder is handed to the base class through setUnbinder rather than kept here.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    public void setRetryListener(RetryListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.retry_button)
    void retry() {
        // mListener stays null until setRetryListener runs.
        mListener.onRetry();
    }

    public interface RetryListener {
        void onRetry();
    }
}
