/*
 * Hosts the program selection screen. It builds its own component, injects a presenter and a
 * layout manager, and places a fragment in the container. A choice from either the list adapter or
 * the fragment lands in onClick, which stores the id and asks the presenter to check it. Apply
 * sends the stored id to loadProgram, and onProgramLoaded either finishes with RESULT_OK or
 * restores the screen after a failure. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragment;

import java.util.List;

import javax.inject.Inject;

public class ProgramSelectionActivity extends ObtenexActivity implements ProgramSelectionContract.View, ProgramSelectionAdapter.ProgramSelectionListener, ProgramSelectionFragment.ProgramSelectedListener {
    @Inject
    ProgramSelectionContract.Presenter mPresenter;
    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.program_selection_close)
    ImageView mClose;
    @BindView(R.id.program_selection_apply)
    TextView mApply;
    /**
     * The binding looks this view up as optional, so it stays null if the layout lacks this id.
     */
    @Nullable
    @BindView(R.id.program_selection_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.program_selection_loading)
    LinearLayout mLoading;

    private ProgramSelectionComponent mComponent;
    private ProgramSelectionAdapter mAdapter;
    /**
     * Holds the last clicked program id. It stays 0 until a program is clicked, so pressing Apply
     * before any selection passes 0 to loadProgram.
     */
    private int mProgramId;

    public static Intent getNewIntent(Context context) {
        return new Intent(context, ProgramSelectionActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_program_selection_new);

        // The component needs the app-wide component and a module bound to this activity, and
        // build throws if either is missing.
        mComponent = DaggerProgramSelectionComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .programSelectionModule(new ProgramSelectionModule(this))
                .build();

        // Injection and attachView run before super.onCreate, so the presenter and layout manager
        // are already set when the superclass creation step runs.
        getComponent().inject(this);
        mPresenter.attachView(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // fragment may then be missing after a restore. Replace drops one that a restore brought back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.program_selection_frag_container, ProgramSelectionFragment.newInstance(R.string.select_program))
                .commitAllowingStateLoss();

        // Closing reports RESULT_CANCELED to the caller.
        mClose.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        mApply.setOnClickListener(v -> mPresenter.loadProgram(mProgramId));
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    public ProgramSelectionComponent getComponent() {
        return mComponent;
    }

    @Override
    public void onClick(TrainingProgram program) {
        // The id is stored before the check so that Apply later loads this same program.
        mProgramId = program.getId();
        mPresenter.checkCurrentProgram(program.getId());
    }

    @Override
    public void setApplyButton(boolean isEnabled, int selectedProgram) {
        // Only clickability and background color change here; visibility is handled by showLoading
        // and onProgramLoaded.
        if (isEnabled) {
            mApply.setClickable(true);
            mApply.setBackgroundColor(ContextCompat.getColor(this, R.color.action_main));
        } else {
            mApply.setClickable(false);
            mApply.setBackgroundColor(ContextCompat.getColor(this, R.color.background_overlay_white));
        }
    }

    @Override
    public void listTrainingPrograms(List<TrainingProgram> programs) {
        // The adapter is made only on the first call and copies the list. A later call reattaches
        // that first adapter with its original programs.
        if (mAdapter == null) {
            mAdapter = new ProgramSelectionAdapter(programs, this);
        }

        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onProgramLoaded(boolean loaded) {
        // On failure, every view hidden by showLoading is shown again and the loading panel is
        // hidden, so the user can pick again.
        if (loaded) {
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "Error loading training program.", Toast.LENGTH_LONG).show();
            mRecycler.setVisibility(View.VISIBLE);
            mClose.setVisibility(View.VISIBLE);
            mApply.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        mClose.setVisibility(View.GONE);
        mApply.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelected(TrainingProgram program) {
        // A pick from the fragment takes the same path as a click in the list.
        onClick(program);
    }
}
