/*
 * Supplies the four onboarding pages, each built from one inflated item layout. instantiateItem
 * binds the page's views to this adapter's fields and fills them from string arrays and a GIF
 * drawable chosen by position. The returned layout is the page key, so destroyItem removes it and
 * isViewFromObject compares by identity.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.utils.ImageUtils;

public class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * These fields are rebound on every instantiateItem call, so they always point at the most
     * recently created page and are only valid within that call.
     */
    @BindView(R.id.onboarding_page_image)
    SimpleDraweeView mImage;
    @BindView(R.id.onboarding_page_text)
    TextView mText;
    @BindView(R.id.onboarding_page_title)
    TextView mTitle;
    private Context mContext;

    OnboardingPagerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Fixed page count. Every string array read below and the images array must have at least
        // four entries, or a position will index past their end.
        return 4;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout =
                (ViewGroup) inflater.inflate(R.layout.item_onboarding_page, collection, false);
        collection.addView(layout);

        // Binding here retargets the fields to this page's views before they are filled.
        ButterKnife.bind(this, layout);

        String[] titlesFirst = mContext.getResources().getStringArray(R.array.onboarding_titles_first);
        String[] titlesSecond =
                mContext.getResources().getStringArray(R.array.onboarding_titles_second);
        String[] texts = mContext.getResources().getStringArray(R.array.onboarding_text);

        // The title is built from two spans: the first part is in text_secondary and the appended
        // second part is in logo_blue. For position 1, the title is titlesFirst[1] followed by
        // titlesSecond[1].
        Spannable spanStart =
                new SpannableString(titlesFirst[position]);
        spanStart.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(mContext
                .getResources(), R.color.text_secondary, null)), 0, spanStart.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitle.setText(spanStart);
        Spannable spanEnd = new SpannableString(titlesSecond[position]);
        spanEnd.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(mContext
                .getResources(), R.color.logo_blue, null)), 0, spanEnd.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending keeps the first span, so both colours appear in one TextView.
        mTitle.append(spanEnd);
        mText.setText(texts[position]);

        // Indexed by position in page order: for example, position 1 uses onboarding_switch and
        // position 3 uses onboarding_sports. The image is loaded as a GIF from the local resource
        // URI.
        int[] images = new int[]
                {R.drawable.onboarding_schedule, R.drawable.onboarding_switch, R.drawable.onboarding_headphones,
                R.drawable.onboarding_sports,};
        mImage.setController(ImageUtils.getGifController(ImageUtils.getLocalResourceUri(images[position])
                .toString()));

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the layout itself as the key, so identity is enough.
        return view == object;
    }
}
