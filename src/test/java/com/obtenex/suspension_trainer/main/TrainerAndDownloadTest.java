package com.obtenex.suspension_trainer.main;

import com.obtenex.suspension_trainer.PaidStore;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.ui.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trainer selection and workout downloads. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrainerAndDownloadTest extends AppTestSupport {

    @Before
    public void setUp() {
        storeAppData();
    }

    private TrainerSelectionActivity chooseSam(Intent intent) throws InterruptedException {
        TrainerSelectionActivity activity = Robolectric.buildActivity(TrainerSelectionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.trainer_selection_list);
        waitFor(() -> findText(list, "Sam") != null);
        ((View) findText(list, "Sam").getParent()).performClick();
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void trainerFromWorkoutCardIsSavedWithAudioThenWorkoutLoads() throws Exception {
        TrainerSelectionActivity activity = chooseSam(new Intent(WorkoutApplication.getInstance(),
                TrainerSelectionActivity.class).putExtra("loadingWorkout", true));
        assertEquals("Sam", mDataManager.getTrainer().getName());
        assertTrue(mDataManager.isTrainerAudioPersisted());
        String clip = mDataManager.getSavedTrainerAudio().getClipUrl("start");
        assertTrue(WorkoutApplication.getInstance().getWorkoutAppComponent().proxy().isCached(clip));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("loadingWorkout", false));
    }

    @Test
    public void trainerForDownloadReturns() throws Exception {
        TrainerSelectionActivity activity = chooseSam(TrainerSelectionActivity.getNewIntent(WorkoutApplication.getInstance(), true));
        assertTrue(mDataManager.isTrainerAudioPersisted());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Card 1 of the Home tab after its download icon and then its "Download" label are tapped. */
    private ViewGroup requestDownload(MainScreenActivity activity) {
        ViewGroup card = (ViewGroup) findText(activity.findViewById(R.id.fragment_home_workout_pager), "Start workout 1").getParent();
        card.findViewById(R.id.workout_card_download).performClick();
        idle();
        findText(card, activity.getString(R.string.home_workout_card_download)).performClick();
        return card;
    }

    @Test
    public void subscriberDownloadShowsProgressThenDownloaded() {
        PaidStore.subscribe();
        Trainer trainer = mDataManager.getTrainers().blockingFirst().get(0);
        mDataManager.saveTrainer(trainer);
        mDataManager.saveTrainerAudio(mDataManager.getTrainerAudio(trainer.getId()).blockingFirst());
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        idle();

        ViewGroup card = requestDownload(activity);
        assertEquals(View.VISIBLE, card.findViewById(R.id.workout_card_download_progress).getVisibility());
        Intent download = shadowOf(WorkoutApplication.getInstance()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());

        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        idle();
        assertTrue(mDataManager.isWorkoutDownloaded(1, 0, 0));
        assertTrue(new File(activity.getFilesDir(), "workouts/1_0_0").list().length > 0);
        card = (ViewGroup) findText(activity.findViewById(R.id.fragment_home_workout_pager), "Start workout 1").getParent();
        assertEquals(View.GONE, card.findViewById(R.id.workout_card_download_group).getVisibility());
    }

    @Test
    public void failedDownloadIsNeitherDownloadedNorDownloading() {
        Intent download = new Intent(WorkoutApplication.getInstance(), DownloadService.class)
                .putExtra("download_program_num", 1).putExtra("download_week_num", 0).putExtra("download_workout_num", 1);
        mServer.stop();
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        assertFalse(mDataManager.isWorkoutDownloaded(1, 0, 1));
        assertFalse(mDataManager.isDownloading(1, 0, 1));
    }

    @Test
    public void nonSubscriberDownloadOpensPaywall() {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        idle();
        requestDownload(activity);
        assertEquals(PaywallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
