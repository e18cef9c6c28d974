/*
 * Draws a fixed number of week labels, where the row position is the week's 0-based index and the
 * label shows that index plus one. setCurrentWeek stores the selected index and redraws every row.
 * Each bind attaches a new click listener, and that listener reads the row's position only when
 * the tap happens.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;

/**
 * The Home tab's strip of weeks, labelled from 1. The current week is shown selected; a tap
 * reports the week's 0-based index to the listener.
 */
public class WeeksRecyclerAdapter extends RecyclerView.Adapter<WeeksRecyclerAdapter.WeekViewHolder> {

    private Context mContext;
    /**
     * Set only in the constructor, so the strip never grows or shrinks afterwards.
     */
    private int mWeekCount;
    /**
     * Starts at 0, so the first week shows as selected until setCurrentWeek is called.
     */
    private int mCurrentWeek;
    private OnWeekClickedListener mListener;

    WeeksRecyclerAdapter(Context context, int weekCount) {
        mContext = context;
        mWeekCount = weekCount;
    }

    public void setListener(OnWeekClickedListener listener) {
        mListener = listener;
    }

    public void setCurrentWeek(int week) {
        mCurrentWeek = week;
        // Both the previously selected row and the newly selected row must redraw, so the whole
        // list is refreshed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeekViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_week, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
        // For position 0 the label is formatted with 1, giving the first week's title.
        holder.mText.setText(mContext.getString(R.string.home_week, position + 1));
        holder.mText.setSelected(position == mCurrentWeek);
        // setListener must have been called before any tap, because the listener field is read
        // when the click happens and not when the row is bound.
        holder.mText.setOnClickListener(v -> mListener.onWeekClicked(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mWeekCount;
    }

    public interface OnWeekClickedListener {
        void onWeekClicked(View view, int num);
    }

    static class WeekViewHolder extends RecyclerView.ViewHolder {
        TextView mText;

        WeekViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view must itself be a TextView, or this cast throws.
            mText = (TextView) itemView;
        }
    }
}
