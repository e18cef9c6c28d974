/*
 * Hosts the program list inside either the program-selection or the onboarding activity.
 * onCreateView inflates the layout and, only when the host supplies a component, injects the
 * presenter and layout manager, binds the views and attaches itself to the presenter.
 * onViewCreated then sets the title from the arguments and asks the presenter for programs, which
 * come back through updateTrainingPrograms and go into a fresh adapter. Row taps from the adapter
 * are forwarded to the host activity as a ProgramSelectedListener.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.ui.screens.onboarding.OnboardingActivity;
import com.obtenex.suspension_trainer.ui.screens.program_selection.ProgramSelectionActivity;
import com.obtenex.suspension_trainer.ui.screens.program_selection.ProgramSelectionComponent;

import java.util.List;

import javax.inject.Inject;

public class ProgramSelectionFragment extends ObtenexFragment
        implements ProgramSelectionFragmentContract.View,
        ProgramSelectionContainerAdapter.ProgramContainerSelectionListener {

    @Inject
    ProgramSelectionFragmentContract.Presenter mPresenter;
    @Inject LinearLayoutManager mLayoutManager;

    @BindView(R.id.program_selection_frag_title) TextView mTitle;
    @BindView(R.id.program_selection_frag_recycler) RecyclerView mRecycler;
    @BindView(R.id.program_selection_login_button) TextView mLogin;

    /**
     * title is a string resource id, stored under program_selection_title and later passed to
     * setText in initializeUi.
     */
    public static ProgramSelectionFragment newInstance(int title) {
        ProgramSelectionFragment fragment = new ProgramSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("program_selection_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_selection, container, false);
        // Injection, binding and attaching all depend on the component; with any other host, none
        // of them happen.
        if (getComponent() != null) {
            getComponent().inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }
        return view;
    }

    /**
     * Chooses the component by host type: the program-selection activity's own component or the
     * onboarding activity's program-selection component. Returns null when detached or when hosted
     * elsewhere.
     */
    private ProgramSelectionComponent getComponent() {
        if (getActivity() != null) {
            if (getActivity() instanceof ProgramSelectionActivity) {
                return ((ProgramSelectionActivity) getActivity()).getComponent();
            } else if (getActivity() instanceof OnboardingActivity) {
                return ((OnboardingActivity) getActivity()).getProgramSelectionComponent();
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi();
    }

    private void initializeUi() {
        if (getArguments() != null) {
            mTitle.setText(getArguments().getInt("program_selection_title"));
        }
        mPresenter.getTrainingPrograms();
    }

    @Override
    public void updateTrainingPrograms(List<TrainingProgram> trainingPrograms, List<Integer> categoryChanges, boolean isDefaultProgram) {
        mRecycler.setLayoutManager(mLayoutManager);
        // Each update replaces any earlier adapter. The onboarding flag comes from the host type
        // and switches the adapter to onboarding headers with no initial highlight.
        mRecycler.setAdapter(new ProgramSelectionContainerAdapter(trainingPrograms, categoryChanges, this, getResources(), isDefaultProgram,
                getActivity() != null && getActivity() instanceof OnboardingActivity));
    }

    @Override
    public void onClick(TrainingProgram program) {
        // The host activity must implement ProgramSelectedListener, as the cast assumes; while
        // detached, the tap is dropped.
        if (getActivity() != null) {
            ((ProgramSelectedListener) getActivity()).onSelected(program);
        }
    }

    public interface ProgramSelectedListener {
        void onSelected(TrainingProgram program);
    }
}
