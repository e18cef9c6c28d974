package com.obtenex.suspension_trainer.base;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.Log;

import butterknife.Unbinder;

/**
 * Base of the app's fragments. Keeps the view binding and releases it with the view.
 */
public abstract class ObtenexFragment extends Fragment {

    private Unbinder mUnbinder;

    public void setUnbinder(Unbinder unbinder) {
        mUnbinder = unbinder;
    }

    public void trackEvent(@StringRes int event) {
        Log.i(getClass().getSimpleName(), getString(event));
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
