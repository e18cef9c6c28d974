/*
 * Shows the training programs as a list of names and tracks one selected row. A click reports the
 * program to the listener, records the row and rebinds every row, so only that one is drawn
 * selected.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import java.util.ArrayList;
import java.util.List;

public class ProgramSelectionAdapter extends RecyclerView.Adapter<ProgramSelectionAdapter.ProgramViewHolder> {
    private ProgramSelectionListener mListener;
    /**
     * A private copy of the constructor's list, so later changes to the caller's list are not
     * shown.
     */
    private List<TrainingProgram> mPrograms = new ArrayList<>();
    /**
     * Null until the first click; after that, the adapter position of the selected row.
     */
    private Integer mSelected = null;

    ProgramSelectionAdapter(List<TrainingProgram> programs, ProgramSelectionListener listener) {
        mPrograms.addAll(programs);
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(ProgramSelectionAdapter.ProgramViewHolder holder, int position) {
        final TrainingProgram program = mPrograms.get(position);
        holder.mName.setText(program.getTitle());
        holder.mName.setOnClickListener(v -> {
            mListener.onClick(program);
            // The position is read at click time rather than captured, because a recycled holder
            // may now show another row.
            mSelected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });

        // The null check guards the unboxing of mSelected. The else branch is needed because
        // recycled holders keep their previous row's state; for example, with mSelected at 2, only
        // position 2 is marked on rebind.
        if (mSelected != null && position == mSelected) {
            holder.mName.setSelected(true);
        } else {
            holder.mName.setSelected(false);
        }
    }

    @Override
    public ProgramSelectionAdapter.ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program, parent, false);
        return new ProgramViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mPrograms.size();
    }

    interface ProgramSelectionListener {
        void onClick(TrainingProgram program);
    }

    class ProgramViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.program_name)TextView mName;

        ProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
