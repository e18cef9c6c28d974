/*
 * Screen that shows the trainer list and passes the choice to TrainerSelectionPresenter, which is
 * built here directly from the app component's data manager, a new CompositeDisposable and the
 * proxy. The presenter answers through the view methods: showTrainers fills the list, showLoading
 * swaps the list for the progress view, and onTrainerReady or onTrainerError ends the wait. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Lists the trainers. Once the chosen one and its audio are stored, a start from a workout card
 * ("loadingWorkout") goes on to the loading screen for the workout; a start from a download
 * returns to the caller.
 */
public class TrainerSelectionActivity extends ObtenexActivity implements TrainerSelectionContract.View,
        TrainerAdapter.TrainerClickListener {

    private TrainerSelectionContract.Presenter mPresenter;
    private RecyclerView mList;
    private View mLoading;

    public static Intent getNewIntent(Context context, boolean isDownload) {
        // The extra is the inverse of isDownload: false for a download and true for a workout
        // start.
        return new Intent(context, TrainerSelectionActivity.class).putExtra("loadingWorkout", !isDownload);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout and the presenter are set before super.onCreate, so base-class setup that
        // runs from there can already use them.
        setContentView(R.layout.activity_trainer_selection);
        WorkoutAppComponent component = WorkoutApplication.getInstance().getWorkoutAppComponent();
        mPresenter = new TrainerSelectionPresenter(component.getDataManager(), new CompositeDisposable(),
                component.proxy());
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        mList = findViewById(R.id.trainer_selection_list);
        mLoading = findViewById(R.id.trainer_selection_loading);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getTrainers();
    }

    @Override
    public void showTrainers(List<Trainer> trainers) {
        // A new adapter is made for each delivery, with this activity as its click listener.
        mList.setAdapter(new TrainerAdapter(trainers, this));
    }

    @Override
    public void onTrainerClicked(Trainer trainer) {
        mPresenter.selectTrainer(trainer);
    }

    @Override
    public void showLoading() {
        mList.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTrainerReady() {
        // The default is false, so an intent without the extra only finishes back to the caller.
        if (getIntent().getBooleanExtra("loadingWorkout", false)) {
            startActivity(BottleActivity.getNewIntent(this, false, true, false));
        }
        finish();
    }

    @Override
    public void onTrainerError() {
        Toast.makeText(this, R.string.error_network, Toast.LENGTH_LONG).show();
        // Brings the list back so another trainer can be tapped after a network failure.
        mLoading.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
