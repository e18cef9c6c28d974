package com.obtenex.suspension_trainer.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.AuthToken;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;
import com.obtenex.suspension_trainer.data.model.CrossPromo;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroup;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.PaywallMediaCollection;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.obtenex.suspension_trainer.data.model.Week;
import com.obtenex.suspension_trainer.data.model.Workout;
import com.obtenex.suspension_trainer.data.remote.ApiService;
import com.obtenex.suspension_trainer.utils.DateTimeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one way screens read and write data. Network calls go to the backend through {@link ApiService}
 * (base URL: R.string.api_base_url) and return Observables; everything stored lives in
 * SharedPreferences as Gson JSON, so it survives app restarts.
 * <p>
 * Per-program data (levels, home screen images, library filters, saved program) of the default
 * program is kept under id 0, of other programs under their own id. The default program's home
 * screen images and library filters come with the app record itself.
 */
public class DataManager {

    private static final String PREFS_NAME = "workout_app_data";

    private static final String KEY_APP_DATA = "app_data";
    private static final String KEY_PROGRAM = "training_program_";
    private static final String KEY_CURRENT_PROGRAM_ID = "current_training_program_id";
    private static final String KEY_LEVELS = "levels_";
    private static final String KEY_HOME_IMAGES = "home_screen_images_";
    private static final String KEY_FILTERS = "library_filters_";
    private static final String KEY_SELECTED_FILTERS = "selected_filter_ids";
    private static final String KEY_SHOULD_UPDATE_LIBRARY = "should_update_library";
    private static final String KEY_CURRENT_WEEK = "current_week_index";
    private static final String KEY_CURRENT_WORKOUT = "current_workout_num";
    private static final String KEY_HAS_ONBOARDED = "has_onboarded";
    private static final String KEY_SUBSCRIBED = "is_user_subscribed";
    private static final String KEY_SUBSCRIPTION_EXPIRY = "subscription_expiry_date";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_USER = "user";
    private static final String KEY_CROSS_PROMO_ENABLED = "cross_promo_enabled";
    private static final String KEY_CROSS_PROMO_CANCELLED = "cross_promo_cancelled";
    private static final String KEY_CROSS_PROMO_URL = "cross_promo_url";
    private static final String KEY_DOWNLOADING = "downloading_workouts";
    private static final String KEY_DOWNLOADED = "downloaded_workouts";
    private static final String KEY_TRAINER = "trainer";
    private static final String KEY_TRAINER_AUDIO = "trainer_audio";
    private static final String KEY_BEATS_CATEGORIES = "beats_categories";
    private static final String KEY_AUDIO_WORKOUTS = "audio_workouts_";
    private static final String KEY_COMPLETION_MAP = "completion_map";
    private static final String KEY_SETTINGS_LANDSCAPE = "settings_landscape";
    private static final String KEY_SETTINGS_PLAYER = "settings_player";

    /** Default-program key of the per-program data. */
    private static final String DEFAULT_KEY = "0";

    private final SharedPreferences mPrefs;
    private final Gson mGson = new Gson();
    private final ApiService mApiService;
    private final String mAppKey;
    /** Parsed values of the JSON entries, so repeated reads don't parse again. */
    private final Map<String, Object> mCache = new HashMap<>();

    public DataManager(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mAppKey = context.getPackageName();
        mApiService = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    // ---- app data ----

    public Observable<Data> getData(boolean isTest) {
        return mApiService.getData(mAppKey, isTest);
    }

    /**
     * Stores the app record. When its last-updated time differs from the stored one, the stored
     * per-program data is dropped so that it is fetched again.
     */
    public void saveWorkoutAppData(Data data) {
        Data old = getWorkoutAppData();
        if (old != null && old.getWorkoutApp() != null && data.getWorkoutApp() != null
                && !String.valueOf(old.getWorkoutApp().getLastUpdated()).equals(data.getWorkoutApp().getLastUpdated())) {
            removeWithPrefix(KEY_LEVELS);
            removeWithPrefix(KEY_HOME_IMAGES);
            removeWithPrefix(KEY_FILTERS);
        }
        write(KEY_APP_DATA, data);
    }

    public Data getWorkoutAppData() {
        return read(KEY_APP_DATA, Data.class);
    }

    public boolean isAppDataPersisted() {
        return getWorkoutAppData() != null;
    }

    public Observable<Data> getLastUpdated(String appId) {
        return mApiService.getLastUpdated(appId);
    }

    /**
     * True when the server's last-updated time is later than that of the stored app record, or
     * either is missing.
     */
    public boolean shouldUpdate(String dateTimeFormat, Date lastUpdated) {
        Data data = getWorkoutAppData();
        if (lastUpdated == null || data == null || data.getWorkoutApp() == null) return true;
        Date stored = DateTimeUtils.parseDate(dateTimeFormat, data.getWorkoutApp().getLastUpdated());
        return stored == null || lastUpdated.after(stored);
    }

    public PaywallMediaCollection getPaywallMediaCollection() {
        Data data = getWorkoutAppData();
        return data != null ? data.getPaywallMediaCollection() : null;
    }

    public boolean hasOnboarded() {
        return mPrefs.getBoolean(KEY_HAS_ONBOARDED, false);
    }

    public void setHasOnboarded(boolean hasOnboarded) {
        mPrefs.edit().putBoolean(KEY_HAS_ONBOARDED, hasOnboarded).apply();
    }

    // ---- training programs ----

    public List<TrainingProgram> getTrainingPrograms() {
        Data data = getWorkoutAppData();
        return data != null && data.getTrainingPrograms() != null ? data.getTrainingPrograms() : new ArrayList<>();
    }

    public int getDefaultTrainingProgramId() {
        Data data = getWorkoutAppData();
        return data != null && data.getWorkoutApp() != null ? data.getWorkoutApp().getDefaultTrainingProgramId() : 0;
    }

    /** The chosen program; the default program until one is chosen. */
    public int getCurrentTrainingProgramId() {
        return mPrefs.getInt(KEY_CURRENT_PROGRAM_ID, getDefaultTrainingProgramId());
    }

    public void setCurrentTrainingProgramId(int id) {
        mPrefs.edit().putInt(KEY_CURRENT_PROGRAM_ID, id).apply();
    }

    public boolean isDefaultProgramId() {
        return getCurrentTrainingProgramId() == getDefaultTrainingProgramId();
    }

    public boolean isCurrentProgram(int id) {
        return id == getCurrentTrainingProgramId();
    }

    public TrainingProgram getCurrentTrainingProgram() {
        return findTrainingProgram(getCurrentTrainingProgramId());
    }

    public void saveTrainingProgram(boolean isDefault, TrainingProgram trainingProgram) {
        write(KEY_PROGRAM + (isDefault ? DEFAULT_KEY : String.valueOf(trainingProgram.getId())), trainingProgram);
    }

    /** Saves the program of the app record with this id. */
    public void saveTrainingProgram(int id) {
        TrainingProgram trainingProgram = findTrainingProgram(id);
        if (trainingProgram != null) {
            write(KEY_PROGRAM + programKey(id), trainingProgram);
        }
    }

    /** The saved default program, or null. */
    public TrainingProgram getSavedTrainingProgram() {
        return read(KEY_PROGRAM + DEFAULT_KEY, TrainingProgram.class);
    }

    public TrainingProgram getSavedTrainingProgram(int id) {
        return read(KEY_PROGRAM + programKey(id), TrainingProgram.class);
    }

    /**
     * The program selection list: the current program first, then the default program (when
     * another one is current), then all other programs grouped by type.
     */
    public List<TrainingProgram> getContainerPrograms() {
        List<TrainingProgram> programs = new ArrayList<>();
        TrainingProgram current = getCurrentTrainingProgram();
        if (current != null) programs.add(current);
        if (!isDefaultProgramId()) {
            TrainingProgram defaultProgram = findTrainingProgram(getDefaultTrainingProgramId());
            if (defaultProgram != null) programs.add(defaultProgram);
        }
        programs.addAll(getOtherProgramsByType());
        return programs;
    }

    /**
     * Indices into the programs after the leading current/default rows of
     * {@link #getContainerPrograms()} where a new program type starts.
     */
    public List<Integer> getCategoryChanges() {
        List<Integer> changes = new ArrayList<>();
        List<TrainingProgram> others = getOtherProgramsByType();
        for (int i = 0; i < others.size(); i++) {
            if (i == 0 || !String.valueOf(others.get(i).getTrainingProgramType())
                    .equals(String.valueOf(others.get(i - 1).getTrainingProgramType()))) {
                changes.add(i);
            }
        }
        return changes;
    }

    // ---- levels, weeks, workouts ----

    public Observable<LevelsCollection> getLevelsCollection(String type, int id) {
        return mApiService.getLevels(type, id);
    }

    public void saveLevels(int trainingProgramId, LevelsCollection levelsCollection) {
        write(KEY_LEVELS + programKey(trainingProgramId), levelsCollection);
    }

    /** The stored levels of the current program, or null. */
    public LevelsCollection getLevels() {
        return read(KEY_LEVELS + programKey(getCurrentTrainingProgramId()), LevelsCollection.class);
    }

    public boolean areLevelsPersisted() {
        return getLevels() != null;
    }

    /** The weeks of all levels of the current program, in order. */
    public List<Week> getWeeks() {
        return getWeeks(getCurrentTrainingProgramId());
    }

    /** The weeks of all levels of that program as stored, in order. */
    public List<Week> getWeeks(int trainingProgramId) {
        List<Week> weeks = new ArrayList<>();
        LevelsCollection levelsCollection = read(KEY_LEVELS + programKey(trainingProgramId), LevelsCollection.class);
        if (levelsCollection != null && levelsCollection.getLevels() != null) {
            for (LevelsCollection.Level level : levelsCollection.getLevels()) {
                if (level.getWeeks() != null) weeks.addAll(level.getWeeks());
            }
        }
        return weeks;
    }

    public int getCurrentWeekIndex() {
        return mPrefs.getInt(KEY_CURRENT_WEEK, 0);
    }

    public void setCurrentWeekIndex(int index) {
        mPrefs.edit().putInt(KEY_CURRENT_WEEK, index).apply();
    }

    /** Number of the chosen workout in the current week, counted from 1. */
    public int getCurrentWorkoutNum() {
        return mPrefs.getInt(KEY_CURRENT_WORKOUT, 1);
    }

    public void setCurrentWorkout(int num) {
        mPrefs.edit().putInt(KEY_CURRENT_WORKOUT, num).apply();
    }

    /** The workouts of the current week; empty when there are none. */
    public List<Workout> getCurrentWorkouts() {
        List<Week> weeks = getWeeks();
        int index = getCurrentWeekIndex();
        if (index >= 0 && index < weeks.size() && weeks.get(index).getWorkouts() != null) {
            return weeks.get(index).getWorkouts();
        }
        return new ArrayList<>();
    }

    /** The chosen workout of the current week, or null. */
    public Workout getCurrentWorkout() {
        List<Workout> workouts = getCurrentWorkouts();
        int num = getCurrentWorkoutNum();
        return num >= 1 && num <= workouts.size() ? workouts.get(num - 1) : null;
    }

    /** The exercise groups of the current workout; empty when there are none. */
    public List<ExerciseGroup> getExerciseGroups() {
        Workout workout = getCurrentWorkout();
        return workout != null && workout.getExerciseGroups() != null ? workout.getExerciseGroups() : new ArrayList<>();
    }

    /** The exercises of all groups of the current workout, in order. */
    public List<ExerciseGroupExercise> getExerciseGroupExercises() {
        List<ExerciseGroupExercise> exercises = new ArrayList<>();
        for (ExerciseGroup group : getExerciseGroups()) {
            if (group.getExerciseGroupExercises() != null) exercises.addAll(group.getExerciseGroupExercises());
        }
        return exercises;
    }

    // ---- home screen images ----

    public Observable<Data.WorkoutApp> getHomeScreenImageCollection(int trainingProgramId) {
        return mApiService.getHomeScreenImages(trainingProgramId);
    }

    public void saveHomeScreenImages(int trainingProgramId, Data.HomeScreenImageCollection collection) {
        write(KEY_HOME_IMAGES + programKey(trainingProgramId), collection);
    }

    public boolean areHomeScreenImagesPersisted() {
        return getSavedHomeScreenImages() != null;
    }

    /** Workout card image URLs of the current program; empty when there are none. */
    public List<String> getHomeScreenImages() {
        Data.HomeScreenImageCollection collection = getSavedHomeScreenImages();
        return collection != null && collection.getImageUrls() != null ? collection.getImageUrls() : new ArrayList<>();
    }

    // ---- library ----

    public Observable<Data.FilterCollection> getFilterCollection(int trainingProgramId) {
        return mApiService.getFilters(trainingProgramId);
    }

    public void saveFilterCollection(int trainingProgramId, Data.FilterCollection filterCollection) {
        write(KEY_FILTERS + programKey(trainingProgramId), filterCollection);
    }

    /** The library filters of the current program, or null when none are stored. */
    public Data.FilterCollection getLibraryFilters() {
        if (isDefaultProgramId()) {
            Data data = getWorkoutAppData();
            return data != null ? data.getFilterCollection() : null;
        }
        return read(KEY_FILTERS + programKey(getCurrentTrainingProgramId()), Data.FilterCollection.class);
    }

    public boolean hasLibraryFilters() {
        return getLibraryFilters() != null;
    }

    public List<Integer> getSelectedFilterIds() {
        List<Integer> ids = read(KEY_SELECTED_FILTERS, new TypeToken<List<Integer>>() {}.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    public void setSelectedFilterIds(List<Integer> filterIds) {
        write(KEY_SELECTED_FILTERS, filterIds);
    }

    public boolean getShouldUpdateLibrary() {
        return mPrefs.getBoolean(KEY_SHOULD_UPDATE_LIBRARY, false);
    }

    public void setShouldUpdateLibrary(boolean shouldUpdate) {
        mPrefs.edit().putBoolean(KEY_SHOULD_UPDATE_LIBRARY, shouldUpdate).apply();
    }

    /** The current program's library exercises matching the selected filters (all if none). */
    public Observable<List<Exercise>> getLibraryExercises() {
        return mApiService.getExercises(getCurrentTrainingProgramId(), TextUtils.join(",", getSelectedFilterIds()));
    }

    // ---- user, subscription ----

    public boolean getIsUserSubscribed() {
        return mPrefs.getBoolean(KEY_SUBSCRIBED, false);
    }

    public void setIsUserSubscribed(boolean isSubscribed) {
        mPrefs.edit().putBoolean(KEY_SUBSCRIBED, isSubscribed).apply();
    }

    /** Null when no expiry date is stored. */
    public Date getSubscriptionExpiryDate() {
        long time = mPrefs.getLong(KEY_SUBSCRIPTION_EXPIRY, -1);
        return time == -1 ? null : new Date(time);
    }

    public void setSubscriptionExpiryDate(Date date) {
        mPrefs.edit().putLong(KEY_SUBSCRIPTION_EXPIRY, date == null ? -1 : date.getTime()).apply();
    }

    public AuthToken getAuthToken() {
        return read(KEY_AUTH_TOKEN, AuthToken.class);
    }

    public void saveAuthToken(AuthToken authToken) {
        write(KEY_AUTH_TOKEN, authToken);
    }

    public User getUser() {
        return read(KEY_USER, User.class);
    }

    /** Stores the user; days of subscription left set the expiry date. */
    public void saveUserData(User user) {
        write(KEY_USER, user);
        if (user != null && user.getSubscriptionDaysRemaining() > 0) {
            setSubscriptionExpiryDate(new Date(System.currentTimeMillis()
                    + TimeUnit.DAYS.toMillis(user.getSubscriptionDaysRemaining())));
        }
    }

    public Observable<UserResponse> checkSubscription(String accessToken) {
        return mApiService.checkSubscription("Bearer " + accessToken);
    }

    public Observable<UserResponse> login(String email, String password) {
        return mApiService.login(email, password);
    }

    public Observable<UserResponse> signUp(String email, String password) {
        return mApiService.signUp(email, password);
    }

    public Observable<UserResponse> createAnonymousUser() {
        return mApiService.createAnonymousUser();
    }

    // ---- cross promotion ----

    public Observable<CrossPromo> getCrossPromoStatus(int appId) {
        return mApiService.getCrossPromo(appId);
    }

    public boolean getIsCrossPromoEnabled() {
        return mPrefs.getBoolean(KEY_CROSS_PROMO_ENABLED, false);
    }

    public void setCrossPromoEnabled(boolean isEnabled) {
        mPrefs.edit().putBoolean(KEY_CROSS_PROMO_ENABLED, isEnabled).apply();
    }

    public boolean getIsCrossPromoCancelled() {
        return mPrefs.getBoolean(KEY_CROSS_PROMO_CANCELLED, false);
    }

    public void setCrossPromoCancelled(boolean isCancelled) {
        mPrefs.edit().putBoolean(KEY_CROSS_PROMO_CANCELLED, isCancelled).apply();
    }

    public String getCrossPromoUrl() {
        return mPrefs.getString(KEY_CROSS_PROMO_URL, null);
    }

    public void setCrossPromoUrl(String url) {
        mPrefs.edit().putString(KEY_CROSS_PROMO_URL, url).apply();
    }

    // ---- workout downloads ----

    public synchronized void addDownloadToList(int programNum, int weekNum, int num) {
        Set<String> downloading = stringSet(KEY_DOWNLOADING);
        downloading.add(downloadKey(programNum, weekNum, num));
        mPrefs.edit().putStringSet(KEY_DOWNLOADING, downloading).apply();
    }

    /** Ends a download: the workout leaves the downloading list and counts as downloaded. */
    public synchronized void clearDownloadFromList(int programNum, int weekNum, int num) {
        String key = downloadKey(programNum, weekNum, num);
        Set<String> downloading = stringSet(KEY_DOWNLOADING);
        Set<String> downloaded = stringSet(KEY_DOWNLOADED);
        downloading.remove(key);
        downloaded.add(key);
        mPrefs.edit().putStringSet(KEY_DOWNLOADING, downloading).putStringSet(KEY_DOWNLOADED, downloaded).apply();
    }

    public boolean isDownloading(int programNum, int weekNum, int num) {
        return stringSet(KEY_DOWNLOADING).contains(downloadKey(programNum, weekNum, num));
    }

    public boolean isWorkoutDownloaded(int programNum, int weekNum, int num) {
        return stringSet(KEY_DOWNLOADED).contains(downloadKey(programNum, weekNum, num));
    }

    // ---- trainers ----

    public Observable<List<Trainer>> getTrainers() {
        return mApiService.getTrainers();
    }

    public void saveTrainer(Trainer trainer) {
        write(KEY_TRAINER, trainer);
    }

    /** The chosen trainer, or null. */
    public Trainer getTrainer() {
        return read(KEY_TRAINER, Trainer.class);
    }

    public boolean hasTrainer() {
        return getTrainer() != null;
    }

    public Observable<TrainerAudio> getTrainerAudio(int trainerId) {
        return mApiService.getTrainerAudio(trainerId);
    }

    public void saveTrainerAudio(TrainerAudio trainerAudio) {
        write(KEY_TRAINER_AUDIO, trainerAudio);
    }

    public TrainerAudio getSavedTrainerAudio() {
        return read(KEY_TRAINER_AUDIO, TrainerAudio.class);
    }

    /** True when the stored trainer audio belongs to the chosen trainer. */
    public boolean isTrainerAudioPersisted() {
        Trainer trainer = getTrainer();
        TrainerAudio audio = getSavedTrainerAudio();
        return trainer != null && audio != null && audio.getTrainerId() == trainer.getId();
    }

    // ---- beats ----

    public Observable<List<BeatsCategory>> getBeatsCategories() {
        return mApiService.getBeatsCategories();
    }

    public void saveBeatsCategories(List<BeatsCategory> categories) {
        write(KEY_BEATS_CATEGORIES, categories);
    }

    /** The stored category with this id, or null. */
    public BeatsCategory getBeatsCategory(String id) {
        List<BeatsCategory> categories = read(KEY_BEATS_CATEGORIES, new TypeToken<List<BeatsCategory>>() {}.getType());
        if (categories != null) {
            for (BeatsCategory category : categories) {
                if (category.getId().equals(id)) return category;
            }
        }
        return null;
    }

    public Observable<AudioWorkouts> getAudioWorkouts(String categoryId) {
        return mApiService.getAudioWorkouts(categoryId);
    }

    /** The workouts of a category, as its list last fetched them. */
    public void saveAudioWorkouts(String categoryId, AudioWorkouts audioWorkouts) {
        write(KEY_AUDIO_WORKOUTS + categoryId, audioWorkouts);
    }

    /** The stored workout with this id of that category, or null. */
    public AudioWorkouts.AudioWorkout getAudioWorkout(String categoryId, String audioId) {
        AudioWorkouts audioWorkouts = read(KEY_AUDIO_WORKOUTS + categoryId, AudioWorkouts.class);
        return audioWorkouts == null ? null : audioWorkouts.getAudioWorkout(audioId);
    }

    /** A failed download leaves the downloading list without counting as downloaded. */
    public synchronized void removeDownloadFromList(int programNum, int weekNum, int num) {
        Set<String> downloading = stringSet(KEY_DOWNLOADING);
        downloading.remove(downloadKey(programNum, weekNum, num));
        mPrefs.edit().putStringSet(KEY_DOWNLOADING, downloading).apply();
    }

    /** Which exercises (by position in the current workout) are done. */
    public void saveCompletionMap(Map<Integer, Boolean> completionMap) {
        write(KEY_COMPLETION_MAP, completionMap);
    }

    /** Whether the exercise and rest screens run in landscape. */
    public boolean getSettingsLandscape() {
        return mPrefs.getBoolean(KEY_SETTINGS_LANDSCAPE, false);
    }

    public void setSettingsLandscape(boolean isLandscape) {
        mPrefs.edit().putBoolean(KEY_SETTINGS_LANDSCAPE, isLandscape).apply();
    }

    /** Position of the chosen music player (PlayerSelectionView.Player order). */
    public int getSettingsPlayer() {
        return mPrefs.getInt(KEY_SETTINGS_PLAYER, 0);
    }

    public void setSettingsPlayer(int position) {
        mPrefs.edit().putInt(KEY_SETTINGS_PLAYER, position).apply();
    }

    // ---- helpers ----

    private String programKey(int id) {
        return id == 0 || id == getDefaultTrainingProgramId() ? DEFAULT_KEY : String.valueOf(id);
    }

    private TrainingProgram findTrainingProgram(int id) {
        for (TrainingProgram program : getTrainingPrograms()) {
            if (program.getId() == id) return program;
        }
        return null;
    }

    /** Programs other than the current and the default one, grouped by type in order of first appearance. */
    private List<TrainingProgram> getOtherProgramsByType() {
        List<String> types = new ArrayList<>();
        List<TrainingProgram> others = new ArrayList<>();
        for (TrainingProgram program : getTrainingPrograms()) {
            if (!types.contains(program.getTrainingProgramType())) types.add(program.getTrainingProgramType());
        }
        for (String type : types) {
            for (TrainingProgram program : getTrainingPrograms()) {
                if (program.getId() != getCurrentTrainingProgramId() && program.getId() != getDefaultTrainingProgramId()
                        && String.valueOf(type).equals(String.valueOf(program.getTrainingProgramType()))) {
                    others.add(program);
                }
            }
        }
        return others;
    }

    private Data.HomeScreenImageCollection getSavedHomeScreenImages() {
        if (isDefaultProgramId()) {
            Data data = getWorkoutAppData();
            return data != null && data.getWorkoutApp() != null ? data.getWorkoutApp().getHomeScreenImageCollection() : null;
        }
        return read(KEY_HOME_IMAGES + programKey(getCurrentTrainingProgramId()), Data.HomeScreenImageCollection.class);
    }

    /** A copy of a stored string set, safe to change before it is written back. */
    private Set<String> stringSet(String key) {
        return new HashSet<>(mPrefs.getStringSet(key, new HashSet<>()));
    }

    private static String downloadKey(int programNum, int weekNum, int num) {
        return programNum + ":" + weekNum + ":" + num;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T read(String key, Type type) {
        if (mCache.containsKey(key)) return (T) mCache.get(key);
        String json = mPrefs.getString(key, null);
        T value = json == null ? null : mGson.fromJson(json, type);
        mCache.put(key, value);
        return value;
    }

    private synchronized void write(String key, Object value) {
        mCache.put(key, value);
        mPrefs.edit().putString(key, value == null ? null : mGson.toJson(value)).apply();
    }

    private synchronized void removeWithPrefix(String prefix) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (String key : new ArrayList<>(mPrefs.getAll().keySet())) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
                mCache.remove(key);
            }
        }
        editor.apply();
    }
}
