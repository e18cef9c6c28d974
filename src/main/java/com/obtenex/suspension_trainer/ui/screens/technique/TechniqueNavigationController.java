/*
 * Drives the technique walkthrough through one content container. It first shows a rotate-phone
 * screen; on the landscape turn it shows each exercise's animation for GIF_DURATION and then
 * launches VideoPlayerActivity. The overlay's prev, next and close callbacks move mPage through
 * the exercise list, and the activity is finished when the page leaves either end. Its state is
 * the current page, the fragment on screen and the orientation being waited for.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.BaseTechniqueFragment;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.PhoneRotationFragment;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.TechniqueGifFragment;
import com.obtenex.suspension_trainer.ui.screens.video.VideoOverlayView;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class TechniqueNavigationController implements VideoOverlayView.VideoOverlayListener {

  /**
   * How long an animation stays on screen before the video is launched: 5000 ms.
   */
  private static final long GIF_DURATION = 5000;
  private final FragmentManager mFragmentManager;
  private List<Exercise> mExercises = new ArrayList<>();
  private BaseTechniqueFragment mFragment;
  private int mPage;
  private final Activity mActivity;
  /**
   * The orientation that onConfigurationChanged waits for while the rotate-phone screen is shown.
   */
  private int mDesiredOrientation;

  TechniqueNavigationController(FragmentManager fragmentManager, List<Exercise> exercises,
      Activity activity) {
    mFragmentManager = fragmentManager;
    mExercises = exercises;
    mActivity = activity;
  }

  /**
   * Initiates the rotate phone sequence to start the flow
   */
  public void beginFlow() {
    mFragment = PhoneRotationFragment.newInstance();
    mDesiredOrientation = Configuration.ORIENTATION_LANDSCAPE;
    mFragmentManager.beginTransaction().replace(R.id.activity_base_content, mFragment).commit();
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
      }
    }, GIF_DURATION);
  }

  /**
   * Requires the page to exist and its exercise to have at least one ExerciseInfo, since both
   * lists are read with get(); only the first info's URL is used. Each call replaces the container
   * and schedules onGifFinished five seconds later.
   */
  private void goToPage(int page) {
    mFragment = TechniqueGifFragment.newInstance(mExercises.get(page).getExerciseInfos().get(0).getUrl(), mExercises.get(page).getName()).setListener(this);
    mFragmentManager.beginTransaction().replace(R.id.activity_base_content, mFragment).commit();
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        onGifFinished();
      }
    }, GIF_DURATION);
  }

  private void onGifFinished() {
    // Example: with mPage 1 and four exercises, the player receives page 2 of 4.
    String url = mExercises.get(mPage).getVideoUrl();
    int pageNumber = mPage + 1;
    int pageCount = mExercises.size();
    Intent intent = VideoPlayerActivity.getNewIntent(mActivity, url, pageNumber, pageCount);
    // The player is started from the fragment only while it is still attached, because a detached
    // fragment cannot start activities.
    if (mFragment.isAdded()) {
      mFragment.startActivityForResult(intent, 0);
    }
  }

  /**
   * Example: at mPage 0, prev makes it -1 and finishes the activity.
   */
  @Override public void onPrevPressed() {
    mPage--;
    if (mPage >= 0) {
      goToPage(mPage);
    } else {
      mActivity.finish();
    }
  }

  /**
   * Example: with 3 exercises at mPage 2, next makes it 3, which fails the bound check and
   * finishes the activity.
   */
  @Override public void onNextPressed() {
    mPage++;
    if (mPage < mExercises.size()) {
      goToPage(mPage);
    } else {
      mActivity.finish();
    }
  }

  @Override public void onClosePressed() {
    mActivity.finish();
  }

  /**
   * Acts only while the rotate-phone screen is current and the new orientation equals
   * mDesiredOrientation; landscape opens page 0, which matches mPage's initial value of 0.
   */
  public void onConfigurationChanged(int orientation) {
    if (mFragment instanceof PhoneRotationFragment) {
      if (orientation == mDesiredOrientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
          goToPage(0);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
          mActivity.finish();
        }
      }
    }
  }
}
