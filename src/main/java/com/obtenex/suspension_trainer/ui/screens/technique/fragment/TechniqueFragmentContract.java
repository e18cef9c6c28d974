/*
 * Declares the technique-fragment MVP pair: an empty View marker, and a Presenter that adds a
 * background image URL to MvpPresenter's view handling.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface TechniqueFragmentContract {

    interface View {
    }

    interface Presenter extends MvpPresenter<View> {
        String getBackground();
    }
}
