/*
 * Pager adapter that turns a list of image URLs into workout cards, one per URL. Each card has a
 * start text, a technique button and a download icon. Tapping the icon switches the card to a
 * confirm prompt, and confirming reports DOWNLOAD to the listener. OnViewPagerItemClickedListener
 * receives clicks, while OnCheckDownloadStatus decides whether a card shows download controls or a
 * progress bar. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged recreates
 * every card and reads download status again.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutCardAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Receives card clicks and answers isSubscribed; the status listener below reports download
     * state and handles non-subscribers.
     */
    private OnViewPagerItemClickedListener mListener;
    private OnCheckDownloadStatus mStatusListener;
    /**
     * Replaced by the constructor's list, whose size is the page count.
     */
    private List<String> mImages = new ArrayList<>();

    WorkoutCardAdapter(Context context, List<String> images, OnViewPagerItemClickedListener listener,
                       OnCheckDownloadStatus statusListener) {
        mContext = context;
        mImages = images;
        mListener = listener;
        mStatusListener = statusListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.item_workout_card, container, false);

        // The page view has to be added here, and it is returned as the page key that
        // isViewFromObject matches and destroyItem removes.
        container.addView(layout);

        SimpleDraweeView imageView =
                (SimpleDraweeView) layout.findViewById(R.id.workout_card_background);

        imageView.setImageURI(mImages.get(position));

        TextView startText = (TextView) layout.findViewById(R.id.workout_card_start_text);
        ImageView download = (ImageView) layout.findViewById(R.id.workout_card_download);

        View group = layout.findViewById(R.id.workout_card_download_group);
        ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.workout_card_download_progress);
        ImageView downloadCancel = (ImageView) layout.findViewById(R.id.workout_card_download_cancel);
        TextView downloadText = (TextView) layout.findViewById(R.id.workout_card_download_text);

        // Card labels are one-based, so position 0 is formatted as 1.
        startText.setText(String.format(mContext.getString(R.string.home_workout_card_start),
                position + 1));

        layout.setOnClickListener(v -> {
            // While the download prompt is visible, taps on the card body are ignored, so only the
            // start text responds.
            if (layout.findViewById(R.id.workout_card_download_text).getVisibility() != View.VISIBLE) {
                mListener.onPagerItemClicked(position, WorkoutCardClickType.WORKOUT);
            }
        });
        layout.findViewById(R.id.workout_card_technique).setOnClickListener(v -> mListener.onPagerItemClicked(position, WorkoutCardClickType.TECHNIQUE));

        // First step of a download: shows the cancel icon and prompt, switches the start text to
        // the download label, and hides the icon.
        View.OnClickListener downloadIconListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCancel.setVisibility(View.VISIBLE);
                downloadText.setVisibility(View.VISIBLE);
                startText.setText(R.string.home_workout_card_download);
                download.setVisibility(View.GONE);
            }
        };

        download.setOnClickListener(downloadIconListener);

        // Cancelling restores the start label and brings back the download icon.
        downloadCancel.setOnClickListener(v -> {
            hideDownloadText(layout, position);
            download.setVisibility(View.VISIBLE);
        });

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the prompt is visible, the start text acts as the confirm button;
                // otherwise it starts the workout, like the card body.
                if (downloadText.getVisibility() == View.VISIBLE) {
                    // Non-subscribers trigger isNotSubscribed and the prompt stays open.
                    // Subscribers trigger DOWNLOAD, after which the prompt closes and the progress
                    // bar shows at once.
                    if (mListener.isSubscribed()) {
                        mListener.onPagerItemClicked(position, WorkoutCardClickType.DOWNLOAD);
                        hideDownloadText(layout, position);
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        mStatusListener.isNotSubscribed();
                    }
                } else {
                    mListener.onPagerItemClicked(position, WorkoutCardClickType.WORKOUT);
                }
            }
        });

        // Download state is read each time a card is built, so a redraw after a finished download
        // hides the controls.
        if (mStatusListener.isDownloaded(position)) {
            // If the workout has been downloaded, hide download button
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
            // If the workout is currently being downloaded, show the progress bar
            if (mStatusListener.isDownloading(position)) {
                download.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                download.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Allow view to redraw on notifyDataSetChanged()
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    /**
     * Takes a card out of the prompt state: hides the cancel icon and prompt, and rewrites the
     * one-based start label.
     */
    private void hideDownloadText(ViewGroup view, int position) {
        view.findViewById(R.id.workout_card_download_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.workout_card_download_text).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.workout_card_start_text))
                .setText(String.format(mContext.getString(R.string.home_workout_card_start),
                        position + 1));
    }

    /**
     * Implemented by the host; isSubscribed decides whether a download confirmation goes ahead.
     */
    public interface OnViewPagerItemClickedListener {
        boolean isSubscribed();
        void onPagerItemClicked(int position, WorkoutCardClickType clickType);
    }

    /**
     * Queried for each position while cards are built; isNotSubscribed is called when a
     * non-subscriber confirms a download.
     */
    public interface OnCheckDownloadStatus {
        boolean isDownloaded(int position);
        boolean isDownloading(int position);
        void isNotSubscribed();
    }

    /**
     * The kind of tap reported to onPagerItemClicked.
     */
    public enum WorkoutCardClickType {
        WORKOUT,
        TECHNIQUE,
        DOWNLOAD
    }
}
