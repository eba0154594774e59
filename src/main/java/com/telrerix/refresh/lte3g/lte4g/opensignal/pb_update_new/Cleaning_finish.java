/*
 * Shows a swinging image after a clean and returns to Main1 after four seconds, or sooner when the
 * user taps imageView16 or presses back. onCreate starts the rotation and the timer, then sets up
 * interstitialAd and adView. Both timer.onFinish and goToMain start Main1 and then call
 * interstitialAd.a_5.c() when interstitialAd.a() is true. goToMain cancels the timer first so the
 * automatic path cannot fire as well, and closeScreen only forwards to goToMain.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new;

import a.a.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.display.util.DisplayHelper;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

public class Cleaning_finish extends l {
    public f adView;
    public i interstitialAd;
    public CountDownTimer timer;

    /**
     * Needs timer and interstitialAd to be set, which onCreate does before any click or back press
     * can reach here.
     */
    public final void goToMain() {
        // The timer would otherwise open Main1 a second time.
        timer.cancel();
        startActivity(new Intent(getApplicationContext(), Main1.class));
        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cleaning_finish);
        // Swings between -30 and 30 degrees about the image centre, forever, one second per pass.
        RotateAnimation rotateAnimation = new RotateAnimation(-30.0f, 30.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        ImageView imageView = findViewById(R.id.imageView21);
        imageView.setAnimation(rotateAnimation);
        imageView.startAnimation(rotateAnimation);
        // Interval and total are both 4000 ms, so the empty onTick has nothing to do and all the
        // work happens in onFinish. onFinish reads interstitialAd, which onCreate assigns a few
        // lines later, well within the delay.
        timer = new CountDownTimer(4000, 4000) {
            @Override
            public void onFinish() {
                startActivity(new Intent(getApplicationContext(), Main1.class));
                if (interstitialAd.a()) {
                    interstitialAd.a_5.c();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();
        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeScreen(Cleaning_finish.this);
            }
        });
        // Assigned after the timer has started. onFinish and goToMain both read it, so it must not
        // be cleared while either can still run.
        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 interstitialRequest = new d_2.a_2().a();
        this.interstitialAd.a_5.a(interstitialRequest.a);
        this.adView = new f(this);
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The banner width is widthPixels divided by density and truncated to an int, as in
        // Check5gsupport.
        this.adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2().a();
        this.adView.a(adRequest);
        this.adView.setAdListener(new b.c.b.a.a.b_2() {
            @Override
            public void d() {
                RelativeLayout relativeLayout = findViewById(R.id.re_ads);
                if (relativeLayout != null) {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(Cleaning_finish.this.adView);
                }
            }
        });
    }

    public static void closeScreen(Cleaning_finish cleaning_finish) {
        cleaning_finish.goToMain();
    }

    @Override
    public void onBackPressed() {
        // Going through goToMain cancels the timer. super is not called, so the back press does
        // not finish this activity.
        goToMain();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.c();
        }
    }
}
