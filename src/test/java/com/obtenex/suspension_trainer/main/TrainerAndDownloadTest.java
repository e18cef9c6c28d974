/*
 * Tests trainer selection and workout downloads through Robolectric: a trainer is picked from a
 * list filled from the server, downloads are asked for from Home's workout cards, and each
 * recorded DownloadService start is replayed by building the service and waiting until it stops
 * itself. Results are read back through the data manager's download flags, the cache proxy and the
 * next started activity. After two downloads the server is stopped to show that a downloaded
 * workout opens from local files while one that was not downloaded leads to the error screen.
 */
package com.obtenex.suspension_trainer.main;

import com.obtenex.suspension_trainer.PaidStore;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.error.ErrorActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.ui.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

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
        // Every test begins from the data that storeAppData stores.
        storeAppData();
    }

    /**
     * Builds trainer selection from the given intent, waits until a "Sam" row shows, taps the row
     * (the text's parent) and waits until the screen finishes; callers read the finished
     * activity's started intents.
     */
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
        // With loadingWorkout true, picking a trainer saves it with its audio, and the next screen
        // is BottleActivity carrying the same flag.
        TrainerSelectionActivity activity = chooseSam(new Intent(WorkoutApplication.getInstance(),
                TrainerSelectionActivity.class).putExtra("loadingWorkout", true));
        assertEquals("Sam", mDataManager.getTrainer().getName());
        assertTrue(mDataManager.isTrainerAudioPersisted());
        String clip = mDataManager.getSavedTrainerAudio().getClipUrl("start");
        // The "start" clip's URL must already be in the proxy's cache, not only saved on the data
        // manager.
        assertTrue(WorkoutApplication.getInstance().getWorkoutAppComponent().proxy().isCached(clip));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("loadingWorkout", false));
    }

    /** Card N of the Home tab after its download icon and then its "Download" label are tapped. */
    private ViewGroup requestDownload(MainScreenActivity activity, int card) {
        // Assumes the "Start workout N" label is a direct child of the card root.
        ViewGroup view = (ViewGroup) findText(activity.findViewById(R.id.fragment_home_workout_pager), "Start workout " + card).getParent();
        // The first tap shows the "Download" label; idle lets it be laid out before the second
        // tap.
        view.findViewById(R.id.workout_card_download).performClick();
        idle();
        findText(view, activity.getString(R.string.home_workout_card_download)).performClick();
        return view;
    }

    /** Runs a download on the service's own worker thread until the service stops itself. */
    private static void runDownload(Intent download) throws InterruptedException {
        // Checks that the recorded intent targets DownloadService before building the service from
        // it.
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with start id 1; the work runs on the service's
        // worker thread, so the test polls isStoppedBySelf.
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1).get();
        waitFor(shadowOf(service)::isStoppedBySelf);
    }

    /** The screen a workout card opens through the loading screen, the server being stopped. */
    private static Intent openCard(MainScreenActivity activity, String week) throws InterruptedException {
        // Picks the week, taps its first card, builds the BottleActivity the card started, and
        // returns whatever waitForStart reports that screen opened.
        findText(activity.findViewById(R.id.fragment_home_week_recycler), week).performClick();
        idle();
        findText(activity.findViewById(R.id.fragment_home_workout_pager), "Start workout 1").performClick();
        return waitForStart(Robolectric.buildActivity(BottleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subscriberDownloadsTwoWorkoutsOfWeek2AndOpensTheFirstOffline() throws Exception {
        PaidStore.subscribe();
        // Chosen for a download, the trainer is stored and the screen returns.
        TrainerSelectionActivity trainers = chooseSam(TrainerSelectionActivity.getNewIntent(WorkoutApplication.getInstance(), true));
        assertTrue(mDataManager.isTrainerAudioPersisted());
        assertNull(shadowOf(trainers).getNextStartedActivity());
        MainScreenActivity activity = startMainScreen();
        findText(activity.findViewById(R.id.fragment_home_week_recycler), "Week 2").performClick();
        idle();

        // Both cards ask for a download, and card 1 shows its progress view while its download is
        // waiting to run.
        ViewGroup card = requestDownload(activity, 1);
        requestDownload(activity, 2);
        assertEquals(View.VISIBLE, card.findViewById(R.id.workout_card_download_progress).getVisibility());
        runDownload(shadowOf(WorkoutApplication.getInstance()).getNextStartedService());
        // The "download_complete" broadcast makes Home start the queued download.
        idle();
        // The second recorded service start is card 2's queued download.
        runDownload(shadowOf(WorkoutApplication.getInstance()).getNextStartedService());
        idle();
        // Week 2 is index 1, and cards 1 and 2 are workout indexes 0 and 1.
        assertTrue(mDataManager.isWorkoutDownloaded(1, 1, 0) && mDataManager.isWorkoutDownloaded(1, 1, 1));
        card = (ViewGroup) findText(activity.findViewById(R.id.fragment_home_workout_pager), "Start workout 1").getParent();
        assertEquals(View.GONE, card.findViewById(R.id.workout_card_download_group).getVisibility());

        // From here on nothing can come from the server, so the preview and the video must use the
        // downloaded files.
        mServer.stop();
        WorkoutActivity preview = Robolectric.buildActivity(WorkoutActivity.class, openCard(activity, "Week 2")).setup().get();
        // A drawn window, so that Fresco loads the GIFs.
        preview.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        RecyclerView list = preview.findViewById(R.id.workout_preview_list);
        // Polls until all three preview rows are bound and each one's animation has an image.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (!((SimpleDraweeView) list.getChildAt(i).findViewById(R.id.preview_animation)).getHierarchy().hasImage()) return false;
            }
            return list.getChildCount() == 3;
        });
        list.getChildAt(0).findViewById(R.id.video_button).performClick();
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        // A file: URI shows the video plays from local storage.
        assertTrue(shadowOf((VideoView) video.findViewById(R.id.video_container)).getVideoURIString().startsWith("file:"));

        // Week 1's first workout was not downloaded.
        assertEquals(ErrorActivity.class.getName(), openCard(activity, "Week 1").getComponent().getClassName());
    }

    @Test
    public void downloadsQueuedBeforeAProgramSwitchFinishOrFail() throws Exception {
        // Downloads are asked for program 1 while the current program is 2, as after a switch.
        Intent download = new Intent(WorkoutApplication.getInstance(), DownloadService.class).putExtra("download_program_num", 1);
        mDataManager.setCurrentTrainingProgramId(2);
        // Week index 1, workout 2 still downloads although program 1 is no longer current.
        runDownload(new Intent(download).putExtra("download_week_num", 1).putExtra("download_workout_num", 2));
        assertTrue(mDataManager.isWorkoutDownloaded(1, 1, 2));

        // Program 1 has no week 3; with the server stopped nothing can be fetched.
        runDownload(new Intent(download).putExtra("download_week_num", 2).putExtra("download_workout_num", 0));
        mServer.stop();
        // With the server stopped this download fails; neither failed download may stay marked as
        // downloaded or downloading.
        runDownload(new Intent(download).putExtra("download_week_num", 0).putExtra("download_workout_num", 1));
        assertFalse(mDataManager.isWorkoutDownloaded(1, 2, 0) || mDataManager.isDownloading(1, 2, 0));
        assertFalse(mDataManager.isWorkoutDownloaded(1, 0, 1) || mDataManager.isDownloading(1, 0, 1));
    }

    @Test
    public void nonSubscriberDownloadOpensPaywall() {
        MainScreenActivity activity = startMainScreen();
        // A non-subscriber who asks for a download is sent to the paywall.
        requestDownload(activity, 1);
        assertEquals(PaywallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
