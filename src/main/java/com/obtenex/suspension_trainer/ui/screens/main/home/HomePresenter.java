package com.obtenex.suspension_trainer.ui.screens.main.home;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.data.model.Week;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the stored program data for the Home tab. Week indexes are 0-based, the current workout is
 * 1-based, and download positions are the 0-based card positions of the current week.
 */
public class HomePresenter extends BaseDataPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void checkIsSubscribed() {
        getMvpView().updateForSubscription(getIsSubscribed());
    }

    /**
     * The cards of the current week: one per workout, showing the program's card image of the
     * same position.
     */
    @Override
    public void getCurrentWorkouts() {
        List<String> images = getDataManager().getHomeScreenImages();
        List<String> cards = new ArrayList<>();
        int count = getDataManager().getCurrentWorkouts().size();
        for (int i = 0; i < count; i++) {
            cards.add(i < images.size() ? images.get(i) : null);
        }
        getMvpView().updateWorkouts(cards);
    }

    @Override
    public void getProgramTitle() {
        TrainingProgram program = getDataManager().getCurrentTrainingProgram();
        getMvpView().updateTitle(program != null ? program.getTitle() : "");
    }

    public List<Week> getWeeks() {
        return getDataManager().getWeeks();
    }

    public int getCurrentWeekIndex() {
        return getDataManager().getCurrentWeekIndex();
    }

    public void setCurrentWeekIndex(int index) {
        getDataManager().setCurrentWeekIndex(index);
    }

    public void setCurrentWorkout(int num) {
        getDataManager().setCurrentWorkout(num);
    }

    public int getCurrentTrainingProgramId() {
        return getDataManager().getCurrentTrainingProgramId();
    }

    public boolean getIsSubscribed() {
        return getDataManager().getIsUserSubscribed();
    }

    public boolean hasTrainer() {
        return getDataManager().hasTrainer();
    }

    public boolean isTrainerAudioPersisted() {
        return getDataManager().isTrainerAudioPersisted();
    }

    /**
     * The workouts' exercises come with the program's levels.
     */
    public boolean areExercisesPersisted() {
        return getDataManager().areLevelsPersisted();
    }

    public boolean isWorkoutDownloaded(int position) {
        return getDataManager().isWorkoutDownloaded(getCurrentTrainingProgramId(), getCurrentWeekIndex(), position);
    }

    public boolean isDownloadingCurrent(int position) {
        return getDataManager().isDownloading(getCurrentTrainingProgramId(), getCurrentWeekIndex(), position);
    }
}
