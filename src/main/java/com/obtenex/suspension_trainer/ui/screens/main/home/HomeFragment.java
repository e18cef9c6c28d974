/*
 * Home tab of the main screen: it shows the current program's week strip, a pager of workout
 * cards, and either an upgrade ad or a program-switch card depending on the subscription. UI
 * events go to the injected HomePresenter, and its results come back through the HomeContract.View
 * callbacks such as updateWorkouts, updateTitle and updateForSubscription. Workout downloads are
 * queued in mDownloadIntents and handed to DownloadService one at a time, with updatePager moving
 * the queue forward. When a download prerequisite is missing, another activity opens, and onResume
 * retries the pending download on return.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.Week;
import com.obtenex.suspension_trainer.ui.components.PremiumAdView;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.program_selection.ProgramSelectionActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.ui.service.DownloadService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends ObtenexFragment implements HomeContract.View, MainScreenActivity.BackPressedFragment,
                                                                WorkoutCardAdapter.OnViewPagerItemClickedListener,
                                                                WorkoutCardAdapter.OnCheckDownloadStatus {

	@BindView(R.id.fragment_home_weeks_container)
	FrameLayout mContainer;

	@BindView(R.id.fragment_home_week_recycler)
	RecyclerView mWeeksRecycler;

    @BindView(R.id.fragment_home_premium_ad)
    PremiumAdView mPremiumAdView;

    @BindView(R.id.fragment_home_scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.fragment_home_workout_pager)
    ViewPager mWorkoutPager;

    @BindView(R.id.fragment_home_week_title)
    TextView mWeekTitle;

    @BindView(R.id.fragment_home_switch)
    FrameLayout mSwitchCard;

    @BindView(R.id.fragment_home_switch_icon)
    ImageView mSwitchIcon;

    @BindView(R.id.fragment_home_sub_title)
    TextView mSubTitle;

	@Inject
	HomePresenter mPresenter;

    /**
     * Set when a download was deferred to another screen; onResume uses it once to retry
     * mResumePosition.
     */
    private boolean mResume;
    /**
     * Zero-based pager position of the most recent download request.
     */
    private int mResumePosition;
    /**
     * Kept only when the host is a MainScreenActivity, because it supplies the injection
     * component.
     */
    private MainScreenActivity mActivity;
    /**
     * FIFO of download requests. The head is the one handed to DownloadService, and later entries
     * wait for updatePager.
     */
    private List<Intent> mDownloadIntents = new ArrayList<> ();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		MainScreenComponent component = getComponent();
		// Injection, view binding and presenter attach all need the host component, so they run
		// only when getComponent finds a MainScreenActivity. onAttach runs before this, so
		// mActivity is already set.
		if (component != null) {
			component.inject(this);
			setUnbinder(ButterKnife.bind(this, view));
			// Views are bound before the presenter is attached, so view callbacks from here on
			// find the fields set.
			mPresenter.attachView(this);
		}
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
	}

    private void initializeUi(View view) {
        // getCurrentWorkouts is requested again from updateWeeksRecycler once the saved week has
        // been restored in the strip.
        mPresenter.checkIsSubscribed();
        mPresenter.getCurrentWorkouts();
        mPresenter.getProgramTitle();

        // Horizontal and not reversed, so weeks scroll sideways starting from week index 0.
        mWeeksRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        updateWeeksRecycler();
        mPremiumAdView.setBackgroundImage(R.drawable.paywall_premier);

        setListeners();

        // SRC_ATOP keeps the icon's shape and paints it with the secondary text color.
        int color = getResources().getColor(R.color.text_secondary);
        mSwitchIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

	public static HomeFragment newInstance() {
		Bundle args = new Bundle();
		HomeFragment fragment = new HomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public void goToWorkout() {
		// Without a trainer the workout is not opened; trainer selection opens instead, with
		// loadingWorkout set to true.
		if (mPresenter.hasTrainer()) {
            startActivity(BottleActivity.getNewIntent(getContext(), false, true, false));
		} else {
			startActivity(new Intent(getActivity(), TrainerSelectionActivity.class)
                    .putExtra("loadingWorkout", true));
		}
	}

    private void goToTechnique() {
        // Technique videos are for subscribers only; everyone else is sent to the paywall.
        if (mPresenter.getIsSubscribed()) {
            startActivityForResult(BottleActivity.getNewIntent(getContext(), false, false,true), 23546);
        } else {
            startActivity(PaywallActivity.newIntent(getContext()));
        }
    }

    private void setListeners() {
        mPremiumAdView.setOnClickListener(view -> startActivity(PaywallActivity.newIntent(getContext())));

        // Program selection is opened for a result so that onActivityResult can reload the home
        // content when it returns RESULT_OK with request code 23552.
        mSwitchCard.setOnClickListener(v ->
                startActivityForResult(ProgramSelectionActivity.getNewIntent(getActivity()),
                        23552));

    }

	@Override
	public boolean onBackPressed() {
		// Never consumes the back press, so the activity handles it.
		return false;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof MainScreenActivity) {
			mActivity = (MainScreenActivity) context;
		}
	}

	public MainScreenComponent getComponent() {
		// Null before attach or when the host is not a MainScreenActivity.
		return mActivity != null ? mActivity.getMainScreenComponent() : null;
	}

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter stays null if injection was skipped in onCreateView. Rechecking on every
        // resume shows a subscription change made on another screen, such as the paywall.
        if (mPresenter != null) {
            mPresenter.checkIsSubscribed();
        }
        if (mResume) {
            // Cleared before the retry because downloadWorkout sets it again if a prerequisite is
            // still missing, which defers the retry to the next resume.
            mResume = false;
            downloadWorkout(mResumePosition);
        }
    }

    @Override
    public void updateForSubscription(boolean isSubscribed) {
        // Subscribers see the program switch card; others see the premium ad and the unlock
        // subtitle.
        if (isSubscribed) {
            mPremiumAdView.setVisibility(View.GONE);
            mSwitchCard.setVisibility(View.VISIBLE);
            mSubTitle.setText(R.string.home_switch_title);
        } else {
            mPremiumAdView.setVisibility(View.VISIBLE);
            mSwitchCard.setVisibility(View.GONE);
            mSubTitle.setText(R.string.home_unlock_title);
        }

        // Because the adapter reports POSITION_NONE, this rebuilds every card, so download
        // controls match the new subscription state.
        if (mWorkoutPager.getAdapter() != null) {
            mWorkoutPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPagerItemClicked(int position, WorkoutCardAdapter.WorkoutCardClickType clickType) {
        // Download taps leave the current workout unchanged. Other taps select it first and
        // convert the zero-based page to a one-based workout number, so page 0 selects workout 1.
        if (clickType != WorkoutCardAdapter.WorkoutCardClickType.DOWNLOAD) {
            mPresenter.setCurrentWorkout(position + 1);
        }
        switch (clickType) {
            case TECHNIQUE:
                trackEvent(R.string.event_home_technique);
                goToTechnique();
                break;
            case DOWNLOAD:
                trackEvent(R.string.event_home_download);
                downloadWorkout(position);
                break;
            case WORKOUT:
            default:
                trackEvent(R.string.event_home_workout);
                goToWorkout();
                break;
        }
    }

    @Override
    public boolean isSubscribed() {
        return mPresenter.getIsSubscribed();
    }

    @Override
    public void updateWorkouts(List<String> imageUrls) {
        // A new adapter is built on each update, and this fragment serves as both click listener
        // and download-status listener.
        mWorkoutPager.setAdapter(new WorkoutCardAdapter(getContext(), imageUrls, this, this));
        if (mWorkoutPager.getAdapter() != null) {
            mWorkoutPager.getAdapter().notifyDataSetChanged();
        }

        mWorkoutPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_12));
    }

    @Override
    public void isNotSubscribed() {
        // getActivity returns null once the fragment is detached, so the paywall opens only while
        // it is attached.
        if (getActivity() != null) {
            getActivity().startActivity(PaywallActivity.newIntent(getContext()));
        }
    }

    private void updateWeeksRecycler() {

        List<Week> weekList = mPresenter.getWeeks();
        // An empty list means no weeks can be shown, so the user is warned and a non-fatal report
        // is logged instead of building an adapter.
        if (!weekList.isEmpty()) {
            WeeksRecyclerAdapter adapter = new WeeksRecyclerAdapter(getContext(),
                    weekList.size());

            // Tapping week num highlights it, stores it as the current week index, and reloads
            // that week's workouts.
            adapter.setListener((view, num) -> {
                adapter.setCurrentWeek(num);
                mPresenter.setCurrentWeekIndex(num);
                mPresenter.getCurrentWorkouts();
            });

            mWeeksRecycler.setAdapter(adapter);
            mWeeksRecycler.setHasFixedSize(true);
            // Restores the saved week in the strip and scrolls to it before requesting its
            // workouts.
            adapter.setCurrentWeek(mPresenter.getCurrentWeekIndex());
            mWeeksRecycler.scrollToPosition(mPresenter.getCurrentWeekIndex());
            mPresenter.getCurrentWorkouts();
        } else {
            // The weeks could not be loaded
            Toast.makeText(getContext(), "Error loading weeks. Please close the app and try again.", Toast.LENGTH_LONG).show();
            Crashlytics.logException(new Throwable("Weeks not loaded in home screen."));
        }
    }

    public void onProgramUpdated() {
        // A newly selected program restarts at week index 0 and workout 1 before the weeks and
        // title are rebuilt.
        mPresenter.setCurrentWeekIndex(0);
        mPresenter.setCurrentWorkout(1);
	    updateWeeksRecycler();
        mPresenter.getProgramTitle();
    }

    @Override
    public void updateTitle(String title) {
        mWeekTitle.setText(title);
    }

    private void downloadWorkout(int position) {
        // Stored first so that either deferred path can resume with the same card.
        mResumePosition = position;
        // There are three outcomes: missing trainer audio opens trainer selection, persisted
        // exercises queue the download, and otherwise BottleActivity opens. Both deferring paths
        // set mResume.
        if (!mPresenter.isTrainerAudioPersisted()) {
            mResume = true;
            startActivity(TrainerSelectionActivity.getNewIntent(getContext(), true));
        } else if (mPresenter.areExercisesPersisted()) {

            // Queue a download of this workout for the current week and program
            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtra("download_workout_num", position);
            intent.putExtra("download_week_num", mPresenter.getCurrentWeekIndex());
            intent.putExtra("download_program_num", mPresenter.getCurrentTrainingProgramId());
            // Example: taps on cards 0 and then 2 give a queue of two. Only the intent for card 0
            // starts now; the one for card 2 waits until updatePager removes the first.
            mDownloadIntents.add(intent);
            // Only start the intent service if there isn't another workout downloading
            if (mDownloadIntents.size() == 1 && getActivity() != null) {
                getActivity().startService(intent);
            }

        } else {
            mResume = true;
            startActivity(BottleActivity.getNewIntent(getContext(), true));
        }
    }

    /**
     * Redraws the cards and treats the queue head as finished: it is removed, and the next waiting
     * intent, if any, is started.
     */
    public void updatePager() {
        if (mWorkoutPager.getAdapter() != null) {
            mWorkoutPager.getAdapter().notifyDataSetChanged();
        }

        if (!mDownloadIntents.isEmpty()) {
            mDownloadIntents.remove(0);
            // If another intent has been added to the queue, start it
            if (getActivity() != null && !mDownloadIntents.isEmpty()) {
                getActivity().startService(mDownloadIntents.get(0));
            }
        }
    }

    @Override
    public boolean isDownloaded(int position) {
        return mPresenter.isWorkoutDownloaded(position);
    }

    @Override
    public boolean isDownloading(int position) {
        return mPresenter.isDownloadingCurrent(position);
    }

	@Override
	public void onDestroy() {
		// Stops DownloadService when the fragment is destroyed; intents still waiting in
		// mDownloadIntents are never started.
		mPresenter.detachView();
        if (getActivity() != null) {
            getActivity().stopService(new Intent(getActivity(), DownloadService.class));
        }
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from program selection, which uses this request code, reloads
		// the program.
		if (requestCode == 23552) {
			if (resultCode == Activity.RESULT_OK) {
                onProgramUpdated();
			}
		}
	}
}
