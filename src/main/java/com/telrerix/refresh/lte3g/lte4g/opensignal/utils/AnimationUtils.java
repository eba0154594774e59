package com.telrerix.refresh.lte3g.lte4g.opensignal.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

/**
 * Theme and animation helpers of the older screens.
 */
public final class AnimationUtils {

    /**
     * The six themes offered in the settings screen, by their stored index 0..5.
     */
    public static final int[] THEMES = {
            R.style.Theme0, R.style.Theme1, R.style.Theme2,
            R.style.Theme3, R.style.Theme4, R.style.Theme5
    };

    /**
     * Applies the theme chosen in the settings screen. Must run before setContentView.
     */
    public static void setupActivity(Activity activity) {
        int theme = activity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).getInt("n_key_theme", 0);
        if (theme >= 0 && theme < THEMES.length) {
            activity.setTheme(THEMES[theme]);
        }
    }

    /**
     * Fades the view in over half a second.
     */
    public static void animateView(View view) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        view.startAnimation(fadeIn);
    }

    /**
     * Moves a progress bar from one value to another over the animation's duration.
     */
    public static final class ProgressAnimation extends Animation {
        public final ProgressBar progressBar;
        public final float from;
        public final float to;

        public ProgressAnimation(ProgressBar progressBar, float from, float to) {
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
        }
    }
}
