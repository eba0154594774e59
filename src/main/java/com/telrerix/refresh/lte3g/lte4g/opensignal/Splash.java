/*
 * Plays a 3000 ms arc progress animation from 0 to 100, then opens MainActivity. If interstitialAd
 * is set by then, it calls that object with this activity instead. When "Premium" is 0 and
 * "isRemoveAd" is false, it first starts ad setup and an interstitial load.
 * SplashInterstitialCallback receives this activity for that load.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.github.lzyzsd.circleprogress.ArcProgress;

import n3.e_2;

import common.AdsInitListener;
import common.SplashInterstitialCallback;

import u3.r2_2;

public class Splash extends e.d_2 {

    /**
     * Public and starts as null. At animation end, null means MainActivity is started directly.
     */
    public x3.a_2 interstitialAd;
    /**
     * Stays null until the animation ends, when it is set to the MainActivity intent.
     */
    public Intent intentnext = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final String DM_SHARE_PREFS = getString(R.string.app_name);
        SharedPreferences sharedPrefs = getSharedPreferences(DM_SHARE_PREFS, MODE_PRIVATE);
        int OpenPremium = sharedPrefs.getInt("Premium", 0);

        if(OpenPremium == 0){

            if(!sharedPrefs.getBoolean("isRemoveAd",false)){
                //ads
                AdsInitListener initListener = new AdsInitListener();
                r2_2.c().d(this, initListener);
                //Inters
                e_2.a_2 builder = new e_2.a_2();
                x3.a_2.b(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new e_2(builder), new SplashInterstitialCallback(this));
            }else{
                Log.d("RemoveAds", "Remove ads On");
            }
        }
        // Start animating the progress bar
        ArcProgress mArcProgress = findViewById(R.id.arc_progress);

        Animation animation = new ArcAnimation(mArcProgress);
        // Three seconds, with progress moving from 0 to 100 across that time.
        animation.setDuration(3000); // in ms
        mArcProgress.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                Context context = getApplicationContext();
                intentnext =  new Intent(context, MainActivity.class);
                // When the ad object exists, this screen does not start MainActivity itself.
                if (interstitialAd != null) {
                    interstitialAd.e(Splash.this);
                }else {
                    startActivity(intentnext);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }



    @Override
    public void onBackPressed() {
       // Back closes the app rather than skipping the splash.
       finishAffinity();
    }




    /**
     * Maps the animation's interpolated time, from 0 to 1, straight onto progress from 0 to 100.
     */
    public final class ArcAnimation extends Animation {
        public final float endValue;
        public final float startValue;
        public final ArcProgress progress;

        public ArcAnimation(ArcProgress progress) {
            this.progress = progress;
            startValue = 0;
            endValue = 100;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The value is truncated to an int, so an interpolated time of 0.333 gives 33.3 and
            // shows progress 33.
            float value = startValue + interpolatedTime * (endValue - startValue);
            progress.setProgress((int) value);
        }
    }
}
