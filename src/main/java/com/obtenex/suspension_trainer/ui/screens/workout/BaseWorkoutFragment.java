/*
 * Base for fragments hosted by WorkoutActivity: onAttach keeps the host only when it is a
 * WorkoutActivity, and getComponent returns that host's workout component, or null before attach
 * or under any other host.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.content.Context;

import com.obtenex.suspension_trainer.base.ObtenexFragment;

/**
 * Extends ObtenexFragment and gives access to the WorkoutActivity component
 */
public abstract class BaseWorkoutFragment extends ObtenexFragment {

  private WorkoutActivity mActivity;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if( context instanceof WorkoutActivity) {
      mActivity = (WorkoutActivity) context;
    }
  }

  public WorkoutComponent getComponent() {
    if (mActivity != null) {
      return mActivity.getWorkoutComponent();
    }
    return null;
  }
}
