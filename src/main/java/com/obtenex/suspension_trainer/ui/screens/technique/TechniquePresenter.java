/*
 * Chooses which exercises the technique walkthrough shows: it reads all exercise-group links from
 * the DataManager and keeps the exercises that are complex and have a video URL.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import android.text.TextUtils;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TechniquePresenter extends BaseDataPresenter<TechniqueContract.View>
    implements
    TechniqueContract.Presenter {

  @Inject public TechniquePresenter(DataManager dataManager) {
    super(dataManager);
  }

  @Override public List<Exercise> getComplexExercises() {
    // Keeps source order and adds once per link, so an exercise linked from two groups appears
    // twice. Example: a complex exercise with a URL, a complex one with an empty URL and a
    // non-complex one with a URL give a list of one; TextUtils.isEmpty treats null and zero-length
    // alike.
    ArrayList<Exercise> exercises = new ArrayList<>();
    List<ExerciseGroupExercise> exerciseGroupExercises = getDataManager().getExerciseGroupExercises();
    for (ExerciseGroupExercise exerciseGroupExercise : exerciseGroupExercises) {
      if (exerciseGroupExercise.getExercise().isComplex() && !TextUtils.isEmpty(exerciseGroupExercise.getExercise().getVideoUrl()))
        exercises.add(exerciseGroupExercise.getExercise());
    }
    return exercises;
  }
}
