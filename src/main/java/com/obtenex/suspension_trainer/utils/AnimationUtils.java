package com.obtenex.suspension_trainer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.FadeListener;

import java.util.ArrayList;

public class AnimationUtils {

    /**
     * Helper function to expand a view. Will expand to wrap_content
     *
     * @param v view to expand
     */
    public static void expand(final View v) {
        // Measuring first gives the natural height that the animation grows to.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // Set visibility so just has zero height
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height switches to WRAP_CONTENT instead of the measured
                // pixels, so the view can still resize with its content afterwards. Earlier frames
                // scale linearly: targetHeight 300 at time 0.5 gives 150.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            // Reports that the animation alters layout bounds, which it does by changing the
            // height on every frame.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration is the height in dp, so the view grows at about 1dp per millisecond. For
        // example, 300px at density 2.0 gives 150 ms.
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Collapses a view that was previously expanded with expand function
     * Collapses with animation in custom timing.
     *
     * @param v view to collapse
     */
    public static void collapse(final View v) {
        // This uses the last measured height, so the view must already have been laid out. A
        // height of 0 also gives a duration of 0.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view becomes GONE instead of getting height 0. Its layout
                // height stays at the last in-between value until expand sets it again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For example, initialHeight 300 at time 0.25 gives 300 - 75 = 225.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Nothing animates here. This only sets the start state that crossfadeOut animates from:
     * fadeView visible but transparent, showingView fully opaque.
     */
    public static void crossfadeIn(View fadeView, View showingView) {
        showingView.setVisibility(View.VISIBLE);
        showingView.setAlpha(1f);
        fadeView.setAlpha(0f);
        fadeView.setVisibility(View.VISIBLE);
    }

    /**
     * The listener is toggled twice, once at the start and once when the fade ends, so it can
     * track whether a fade is running.
     */
    public static void crossfadeOut(final View showingView, final View fadeView, int duration,
                                    final FadeListener listener) {

        listener.toggleIsFading();
        // setListener(null) clears any listener left on this view's animator by an earlier
        // animate() call.
        showingView.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);

        fadeView.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE rather than alpha 0 alone, so the faded view no longer takes layout
                        // space.
                        fadeView.setVisibility(View.GONE);
                        listener.toggleIsFading();
                    }
                });
    }

    /**
     * Fades a view in in the given time.
     *
     * @param v view to fade in
     * @param animationDuration duration of fade animation
     */
    public static void fadeIn(View v, long animationDuration) {
        fadeIn(v, animationDuration, null);
    }

    /**
     * Fades a view in in the given time + a listener to hear when it completes
     *
     * @param v view to fade in
     * @param animationDuration duration of fade animation
     * @param listener animation listener to hear when the animation completes
     */
    public static void fadeIn(View v, long animationDuration, @Nullable AnimatorListenerAdapter listener) {
        // Alpha is set to 0 before the view becomes visible, so it never shows at full opacity. A
        // null listener clears any earlier one.
        v.setAlpha(0f);
        v.setVisibility(View.VISIBLE);
        v.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(listener);

    }

    /**
     * Fades a view out in the given time.
     *
     * @param v view to fade out
     * @param animationDuration duration of fade animation
     * @param listener animation listener to hear when the animation completes
     */
    public static void fadeOut(View v, long animationDuration, @Nullable AnimatorListenerAdapter listener) {
        // Visibility is left unchanged, so the view keeps its layout space at alpha 0 unless the
        // listener hides it. The fade always starts from full opacity.
        v.setAlpha(1f);
        v.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setListener(listener);
    }

    /**
     * Used for setting up a sequence of animations, one after the other.
     *
     * Also gives an option listener if the user want to know when the intro sequence has been run.
     */
    public static class AnimationSequenceBuilder {
        ArrayList<View> views = new ArrayList<>();
        ArrayList<Animation> animations = new ArrayList<>();
        /**
         * These four lists are parallel and share one index. Only addAnimation adds to them, which
         * keeps their sizes equal. Each delay after the first is counted from the end of the
         * previous animation.
         */
        ArrayList<Long> delays = new ArrayList<>();
        ArrayList<Boolean> visibilities = new ArrayList<>();
        private OnSequenceFinishedListener listener;

        /**
         * Add an animation with desired delay
         *
         * @param v view to animate
         * @param animation animation to play
         * @param duration duration of the animation
         * @param delay delay before the animations gets played (independent of previously played views)
         */
        public AnimationSequenceBuilder addAnimation(View v, Animation animation, int duration,
                long delay, boolean becomesVisible) {
            views.add(v);
            // The duration is stored on the animation object itself, so adding the same instance
            // twice keeps only the last duration.
            animation.setDuration(duration);
            animations.add(animation);
            delays.add(delay);
            visibilities.add(becomesVisible);
            return this;
        }

        /**
         * Quick add fade animations
         *
         * @param v view to animate
         * @param becomesVisible if true, will animate this view to fade in. Else, this view will fade out
         * @param duration the duration of fade animation
         * @param delay the delay until this view animation gets played (independent of previous animations)
         * @return builder with this animation added
         */
        public AnimationSequenceBuilder addFadeAnimation(View v, boolean becomesVisible, int duration,
                long delay) {

            float fromAlpha = becomesVisible ? 0f : 1f;
            float toAlpha = becomesVisible ? 1f : 0f;
            AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
            addAnimation(v, animation, duration, delay, becomesVisible);
            return this;
        }

        private void startAnimation(final int startIndex) {
            Animation first = animations.get(startIndex);
            first.setAnimationListener(getListener(startIndex));
            // The view is made visible before it plays, even when it is meant to fade out.
            views.get(startIndex).setVisibility(View.VISIBLE);
            views.get(startIndex).startAnimation(first);
        }

        public AnimationSequenceBuilder setOnSequenceFinishedListener(OnSequenceFinishedListener listener) {
            this.listener = listener;
            return this;
        }

        private Animation.AnimationListener getListener(final int index) {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Applies the end state. INVISIBLE rather than GONE keeps the view's layout
                    // space.
                    views.get(index).setVisibility(visibilities.get(index) ? View.VISIBLE : View.INVISIBLE);
                    // The finished listener fires only after the last animation in the list ends.
                    if (index + 1 < animations.size()) {
                        // The Handler uses the looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startAnimation(index + 1);
                            }
                        }, delays.get(index + 1));
                    } else if (listener != null) {
                        listener.onSequenceFinished();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
        }

        /**
         * Starts the animation sequence after the delay of the first animation.
         */
        public void startAnimations() {
            // An empty sequence throws here because delays has no element 0. The calling thread
            // must have a Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimation(0);
                }
            }, delays.get(0));
        }

        public interface OnSequenceFinishedListener {
            void onSequenceFinished();
        }
    }

}
