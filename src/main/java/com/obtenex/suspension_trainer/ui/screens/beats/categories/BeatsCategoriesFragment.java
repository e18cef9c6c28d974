/*
 * On each view creation it builds a new BeatsComponent to inject a fresh presenter and layout
 * manager, attaches itself to the presenter, and then asks for the categories. The presenter
 * answers with showCategories or with onDataError. showCategories hides the progress bar and sets
 * a new adapter whose row tap opens BeatsWorkoutActivity for that category's id. onDataError hides
 * the bar and shows a short toast.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;
import com.obtenex.suspension_trainer.ui.screens.beats.BeatsModule;
import com.obtenex.suspension_trainer.ui.screens.beats.DaggerBeatsComponent;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The Beats tab: the beats categories from the data; a tap opens that category's workouts.
 */
public class BeatsCategoriesFragment extends ObtenexFragment implements BeatsCategoriesContract.View {

    @Inject BeatsCategoriesPresenter mPresenter;
    @Inject LinearLayoutManager mLayoutManager;

    private RecyclerView mList;
    private ProgressBar mProgress;

    public static BeatsCategoriesFragment newInstance() {
        return new BeatsCategoriesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beats_categories, container, false);
        // Injected per view rather than once per fragment, because a LinearLayoutManager can serve
        // only one RecyclerView and a recreated view brings a new one. The host must be an
        // ObtenexActivity, or the cast throws ClassCastException.
        DaggerBeatsComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .beatsModule(new BeatsModule(this, (ObtenexActivity) getActivity()))
                .build()
                .inject(this);
        mList = view.findViewById(R.id.beats_categories_list);
        mProgress = view.findViewById(R.id.beats_categories_progress);
        // Attached here so the view is set before onViewCreated requests data.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList.setLayoutManager(mLayoutManager);
        // Runs on every view creation and nothing is cached here, so a recreated view reloads the
        // list.
        mPresenter.getCategories();
    }

    @Override
    public void showCategories(List<BeatsCategory> categories) {
        mProgress.setVisibility(View.GONE);
        mList.setAdapter(new BeatsCategoriesAdapter(categories,
                category -> startActivity(BeatsWorkoutActivity.getNewIntent(getContext(), category.getId()))));
    }

    @Override
    public void onDataError() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Detached before the view goes, pairing the attach in onCreateView.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
