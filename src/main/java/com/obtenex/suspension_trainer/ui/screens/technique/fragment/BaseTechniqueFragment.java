/*
 * Base for the technique-screen fragments. onAttach keeps the host when it is a TechniqueActivity,
 * and getComponent passes that activity's TechniqueComponent to subclasses so they can inject
 * themselves and receive mPresenter. Subclasses call getComponent once attached, in onCreateView,
 * and must handle a null result.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import android.content.Context;

import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.screens.technique.TechniqueActivity;
import com.obtenex.suspension_trainer.ui.screens.technique.TechniqueComponent;

import javax.inject.Inject;

public abstract class BaseTechniqueFragment extends ObtenexFragment implements TechniqueFragmentContract.View {

    /**
     * Null until a subclass calls component.inject(this), which fills it through the members
     * injector.
     */
    @Inject
    TechniqueFragmentContract.Presenter mPresenter;

    private TechniqueActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TechniqueActivity) {
            mActivity = (TechniqueActivity) context;
        }
    }

    public TechniqueComponent getComponent() {
        // Null when the host is not a TechniqueActivity or onAttach has not run, so callers skip
        // injection in that case.
        return (mActivity != null) ? mActivity.getTechniqueComponent(): null;
    }
}
