/*
 * Shows one technique step as an animated GIF with a title, both taken from the arguments bundle.
 * Like PhoneRotationFragment, it injects itself and attaches the presenter only when the host
 * supplies a component. onActivityResult turns the result codes that VideoPlayerActivity sets into
 * calls on a VideoOverlayListener or into finishing the host activity. setListener must therefore
 * be called before a back or forward result can arrive.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.technique.TechniqueComponent;
import com.obtenex.suspension_trainer.ui.screens.video.VideoOverlayView;
import com.obtenex.suspension_trainer.utils.ImageUtils;

public class TechniqueGifFragment extends BaseTechniqueFragment {

    @BindView(R.id.technique_gif) SimpleDraweeView mGif;
    @BindView(R.id.technique_title) TextView mTitle;

    /**
     * Receives the prev and next requests decoded in onActivityResult. It is null until
     * setListener runs.
     */
    private VideoOverlayView.VideoOverlayListener mListener;

    public static TechniqueGifFragment newInstance(String gifURL, String gifTitle) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView, and null values are stored as they
        // are.
        args.putString("gifURL", gifURL);
        args.putString("gifTitle", gifTitle);
        TechniqueGifFragment fragment = new TechniqueGifFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_technique_gif, container, false);
        TechniqueComponent component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }
        // getArguments returns the bundle set in newInstance, which Android also restores when it
        // recreates the fragment. ImageUtils turns the URL into the drawee controller that
        // animates the GIF.
        mGif.setController(ImageUtils.getGifController(getArguments().getString("gifURL")));
        mTitle.setText(getArguments().getString("gifTitle"));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VideoPlayerActivity attaches an empty Intent to each of its three results, so a null
        // data means it finished without setting one, as through its exit button or a plain back
        // press.
        if (data == null) {
            // The video has been closed, so we should treat this the same as closing the technique
            getActivity().finish();
        }
        // The codes match VideoPlayerActivity's setResult calls. For example, tapping prev in its
        // overlay sets 1000, which arrives here and calls onPrevPressed. The checks are separate
        // ifs, so each one is tested whatever data was.
        if (resultCode == 1000) {
            // move back pressed
            mListener.onPrevPressed();
        }
        if (resultCode == 1001) {
            // move forward pressed
            mListener.onNextPressed();
        }
        if (resultCode == 1002) {
            // exit pressed
            getActivity().finish();
        }
    }

    /**
     * Returns this, so it can be chained right after newInstance.
     */
    public TechniqueGifFragment setListener(VideoOverlayView.VideoOverlayListener listener) {
        mListener = listener;
        return this;
    }
}
