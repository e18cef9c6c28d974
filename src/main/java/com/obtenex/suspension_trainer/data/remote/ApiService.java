package com.obtenex.suspension_trainer.data.remote;

import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;
import com.obtenex.suspension_trainer.data.model.CrossPromo;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST calls (served here by the server replacement in stubs/). Ids the server does
 * not know answer HTTP 404, which reaches the observer's onError.
 */
public interface ApiService {

    /** The app record of the app with this package name. */
    @GET("apps/{app_key}")
    Observable<Data> getData(@Path("app_key") String appKey, @Query("test") boolean isTest);

    /** Only workout_app.last_updated is filled. */
    @GET("apps/{app_id}/last_updated")
    Observable<Data> getLastUpdated(@Path("app_id") String appId);

    @GET("apps/{app_id}/cross_promo")
    Observable<CrossPromo> getCrossPromo(@Path("app_id") int appId);

    /** type is "apps" (the app's default program) or "training_programs". */
    @GET("{type}/{id}/levels")
    Observable<LevelsCollection> getLevels(@Path("type") String type, @Path("id") int id);

    /** Only home_screen_image_collection is filled. */
    @GET("training_programs/{id}/home_screen_images")
    Observable<Data.WorkoutApp> getHomeScreenImages(@Path("id") int trainingProgramId);

    @GET("training_programs/{id}/filters")
    Observable<Data.FilterCollection> getFilters(@Path("id") int trainingProgramId);

    /** filterIds: comma-separated filter ids; empty or null for all exercises. */
    @GET("training_programs/{id}/exercises")
    Observable<List<Exercise>> getExercises(@Path("id") int trainingProgramId, @Query("filter_ids") String filterIds);

    @FormUrlEncoded
    @POST("users/sign_up")
    Observable<UserResponse> signUp(@Field("email") String email, @Field("password") String password);

    @POST("users/anonymous")
    Observable<UserResponse> createAnonymousUser();

    @FormUrlEncoded
    @POST("users/login")
    Observable<UserResponse> login(@Field("email") String email, @Field("password") String password);

    /** The user the token belongs to, with the days left of that user's own subscription. */
    @GET("users/me/subscription")
    Observable<UserResponse> checkSubscription(@Header("Authorization") String authorization);

    @GET("trainers")
    Observable<List<Trainer>> getTrainers();

    @GET("trainers/{id}/audio")
    Observable<TrainerAudio> getTrainerAudio(@Path("id") int trainerId);

    @GET("beats/categories")
    Observable<List<BeatsCategory>> getBeatsCategories();

    @GET("beats/categories/{id}/workouts")
    Observable<AudioWorkouts> getAudioWorkouts(@Path("id") String categoryId);
}
