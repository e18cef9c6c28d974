/*
 * Runs the onboarding presenter against the inherited data manager and the local server, then
 * builds a second DataManager on the same context to prove that what was fetched was also
 * persisted. The presenter's view is a dynamic proxy that only records method names into mCalls,
 * and Result observers keep a value or an error; the test thread polls both through waitFor while
 * they may be written from another thread, hence the copy-on-write list and volatile fields. Model
 * objects are compared through their Gson JSON, so field values are compared without relying on
 * the models' equals.
 */
package com.obtenex.suspension_trainer.data;

import android.content.Context;

import com.google.gson.Gson;
import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.PaidStore;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.helper.RxHelper;
import com.obtenex.suspension_trainer.data.model.CrossPromo;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.ui.screens.onboarding.OnboardingContract;
import com.obtenex.suspension_trainer.ui.screens.onboarding.OnboardingPresenter;
import com.obtenex.suspension_trainer.utils.DateTimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The data layer against the running server replacement, as the onboarding screen drives it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DataManagerTest extends AppTestSupport {

    private final Gson mGson = new Gson();
    private final Context mContext = RuntimeEnvironment.getApplication();
    /** Names of the view calls the presenter made. */
    private final List<String> mCalls = new CopyOnWriteArrayList<>();
    private OnboardingPresenter mPresenter;

    @Before
    public void setUp() {
        mPresenter = new OnboardingPresenter(mDataManager, new CompositeDisposable());
        // Every view method returns null, which suits the void callbacks this test listens for;
        // mCalls is the only trace of what the presenter did.
        mPresenter.attachView((OnboardingContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnboardingContract.View.class}, (proxy, method, args) -> {
                    mCalls.add(method.getName());
                    return null;
                }));
    }

    @Test
    public void startDataIsFetchedSavedAndReadBackAfterRestart() throws Exception {
        Result<Data> data = new Result<>();
        mPresenter.getData(true, data);
        // Either outcome ends the wait, so a failed fetch shows up in the following steps instead
        // of stalling here.
        waitFor(() -> data.mValue != null || data.mError != null);
        mPresenter.saveData(data.mValue);
        // Index 2 in the program list is the program the restarted manager reports below as id 3.
        mPresenter.saveProgramSelection(mDataManager.getTrainingPrograms().get(2));
        mPresenter.getLevels();
        // fetchComplete and fetchFailed end the levels load; whichever the presenter calls first
        // ends the wait, and only success is accepted.
        waitFor(() -> mCalls.contains("fetchComplete") || mCalls.contains("fetchFailed"));
        assertFalse(mCalls.contains("fetchFailed"));

        // A fresh manager sees only what was written to storage, so each check below sets a stored
        // copy against a new server read.
        DataManager restarted = new DataManager(mContext);
        int id = restarted.getCurrentTrainingProgramId();
        assertEquals(3, id);
        assertEquals(json(mDataManager.getData(false).blockingFirst()), json(restarted.getWorkoutAppData()));
        assertEquals(json(mDataManager.getLevelsCollection("training_programs", id).blockingFirst()), json(restarted.getLevels()));
        assertEquals(mDataManager.getHomeScreenImageCollection(id).blockingFirst().getHomeScreenImageCollection().getImageUrls(),
                restarted.getHomeScreenImages());
        assertEquals(json(mDataManager.getFilterCollection(id).blockingFirst()), json(restarted.getLibraryFilters()));
        CrossPromo.Info promo = mDataManager.getCrossPromoStatus(restarted.getWorkoutAppData().getWorkoutApp().getId()).blockingFirst().getInfo();
        assertTrue(promo.isCrossPromoReady() && restarted.getIsCrossPromoEnabled());
        assertEquals(promo.getCrossPromoAppStoreUrl(), restarted.getCrossPromoUrl());
        // The first workout the player would run mixes timed and tapped exercises.
        Set<ExerciseGroupExercise.TransitionType> types = EnumSet.noneOf(ExerciseGroupExercise.TransitionType.class);
        // Each exercise of the stored first workout adds its transition type; the set must end up
        // holding every enum constant, and no exercise name may be empty.
        for (ExerciseGroupExercise exercise : restarted.getExerciseGroupExercises()) {
            types.add(exercise.getTransitionType());
            assertTrue(exercise.getExercise().getName().length() > 0);
        }
        assertEquals(EnumSet.allOf(ExerciseGroupExercise.TransitionType.class), types);
    }

    @Test
    public void levelsOfAProgramTheServerDoesNotKnowEndInOnError() throws Exception {
        // The server knows no program 99, so the levels request ends in onError with an HTTP 404
        // rather than an empty result.
        mDataManager.setCurrentTrainingProgramId(99);
        Result<LevelsCollection> levels = new Result<>();
        RxHelper.getLevels(new CompositeDisposable(), mDataManager, levels);
        waitFor(() -> levels.mValue != null || levels.mError != null);
        assertEquals(404, ((HttpException) levels.mError).code());
    }

    @Test
    public void aNewerAppRecordIsFetchedAgainAndDropsTheStoredLevels() {
        // Dates are parsed with the app's UTC format resource, the same string handed to
        // shouldUpdate.
        String format = mContext.getString(R.string.UTC_date_format);
        Data data = mDataManager.getData(false).blockingFirst();
        int appId = data.getWorkoutApp().getId();
        mDataManager.saveWorkoutAppData(data);
        // Levels are stored under index 0 so there is something for a later save to drop.
        mDataManager.saveLevels(0, mDataManager.getLevelsCollection("apps", appId).blockingFirst());
        String lastUpdated = mDataManager.getLastUpdated(String.valueOf(appId)).blockingFirst().getWorkoutApp().getLastUpdated();
        // The server's lastUpdated matches the stored record's, so no update is due.
        assertFalse(mDataManager.shouldUpdate(format, DateTimeUtils.parseDate(format, lastUpdated)));
        // Saving an unchanged record again keeps the stored levels, shown by the non-empty week
        // list.
        mDataManager.saveWorkoutAppData(data);
        assertTrue(mDataManager.getWeeks().size() > 0);

        // Swaps the server timestamp for a later one in the JSON text and parses it back, giving a
        // copy that differs only in lastUpdated.
        Data newer = mGson.fromJson(json(data).replace(lastUpdated, "2030-01-01T00:00:00Z"), Data.class);
        assertTrue(mDataManager.shouldUpdate(format, DateTimeUtils.parseDate(format, newer.getWorkoutApp().getLastUpdated())));
        mDataManager.saveWorkoutAppData(newer);
        // A freshly built manager reads storage, so this shows the newer record's save removed the
        // persisted levels.
        assertFalse(new DataManager(mContext).areLevelsPersisted());
    }

    @Test
    public void aLapsedSubscriptionEndsAtTheServer() throws Exception {
        storeAppData();
        PaidStore.subscribe();
        assertTrue(mDataManager.getIsUserSubscribed());
        // The subscription check runs as a server user: an anonymous user is created and its token
        // saved.
        mDataManager.saveAuthToken(mDataManager.createAnonymousUser().blockingFirst().getAuthToken());
        // Once its date has passed, the server (where nothing is paid) ends the subscription.
        mDataManager.setSubscriptionExpiryDate(new Date(System.currentTimeMillis() - 1000));
        // checkSubscription reports through the view's onSubscriptionChecked, which the wait
        // watches for.
        mPresenter.checkSubscription();
        waitFor(() -> mCalls.contains("onSubscriptionChecked"));
        assertFalse(mDataManager.getIsUserSubscribed());
    }

    private String json(Object value) {
        return mGson.toJson(value);
    }

    /**
     * Observer that keeps the latest value or error; onComplete does nothing because the tests
     * read only these two fields, and volatile makes writes from another thread visible to the
     * polling loop.
     */
    private static class Result<T> extends DisposableObserver<T> {
        volatile T mValue;
        volatile Throwable mError;

        @Override
        public void onNext(T value) {
            mValue = value;
        }

        @Override
        public void onError(Throwable e) {
            mError = e;
        }

        @Override
        public void onComplete() {
        }
    }
}
