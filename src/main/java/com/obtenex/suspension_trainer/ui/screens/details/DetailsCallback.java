package com.obtenex.suspension_trainer.ui.screens.details;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * What a DetailsAdapter row asks of its host: open or close the info drawer, refill the drawer's
 * pager of a recycled row, play the exercise's video, or tell that the row is locked.
 */
public interface DetailsCallback {

    void onExpand(ViewGroup drawer, int position, ViewPager pager, CirclePageIndicator indicator);

    void onCollapse(ViewGroup drawer, int position);

    void onUpdateAdapter(int position, ViewPager pager, CirclePageIndicator indicator);

    /**
     * youTubeId is null when the exercise has no YouTube video; videoUrl is then the video.
     */
    void onPlayVideo(String youTubeId, String videoUrl);

    void onNotSubscribed();
}
