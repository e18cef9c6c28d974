/*
 * Screen that shows the library filters as a checkable list. The injected presenter loads the
 * filters and the saved choice and hands them back through showFilters, which builds a
 * FilterAdapter. The adapter then sends every toggle straight to the same presenter. The presenter
 * is attached in initializeUi and detached in onDestroy.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.ui.screens.main.DaggerMainScreenComponent;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenModule;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the current program's library filters. Each tap is saved at once; leaving the screen
 * reports RESULT_OK so the library reloads.
 */
public class FilterActivity extends ObtenexActivity implements FilterContract.View {

    @Inject
    FilterContract.Presenter mPresenter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.filter_list)
    RecyclerView mFilterList;

    public static Intent newIntent(Context context) {
        return new Intent(context, FilterActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter);
        // Builds the main-screen component and injects mPresenter and mLayoutManager. This and
        // setContentView come before super.onCreate, so the layout and both fields exist before
        // the base class's onCreate runs.
        DaggerMainScreenComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .mainScreenModule(new MainScreenModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        mPresenter.attachView(this);
        mFilterList.setLayoutManager(mLayoutManager);
        mPresenter.getFilters();
    }

    @Override
    public void showFilters(List<Data.Filter> filters, List<Integer> selectedIds) {
        // Builds a fresh adapter on each call; the adapter keeps its own copy of the selected ids.
        mFilterList.setAdapter(new FilterAdapter(filters, selectedIds, mPresenter));
    }

    @OnClick(R.id.filter_back)
    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity, so the result reaches the
        // caller; the back view's click also ends up here.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
