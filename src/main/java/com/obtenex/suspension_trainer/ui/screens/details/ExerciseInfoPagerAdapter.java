/*
 * Pages the info entries of one exercise: each page is inflated from details_info_page, shows its
 * entry's URL as an animated image through ImageUtils, and is added to the container on creation
 * and removed on destruction. The page view itself is the key object, which isViewFromObject
 * compares by identity.
 */
package com.obtenex.suspension_trainer.ui.screens.details;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.utils.ImageUtils;

import java.util.List;

/**
 * The pages of a details row's info drawer: one animation per info of the exercise.
 */
public class ExerciseInfoPagerAdapter extends PagerAdapter {

    /**
     * Used as passed in; the page count follows its size, so a changed list needs
     * notifyDataSetChanged.
     */
    private List<Exercise.ExerciseInfo> mInfos;

    public ExerciseInfoPagerAdapter(List<Exercise.ExerciseInfo> infos) {
        mInfos = infos;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.details_info_page, container, false);
        SimpleDraweeView image = page.findViewById(R.id.details_info_image);
        image.setHierarchy(ImageUtils.getScaledHierarchy(container.getResources()));
        image.setController(ImageUtils.getGifController(mInfos.get(position).getUrl()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
