/*
 * Shows a version screen with a banner ad and a preloaded interstitial, and leaves for Main1 on
 * the image tap or on Back. onCreate creates the interstitial and the banner and starts loading
 * both. The banner is put into the re_ads container only from its listener's d callback, and
 * onPause, onResume and onDestroy pass on to adView. openWithAd starts the next activity first and
 * then calls interstitialAd.a_5.c() when interstitialAd.a() returns true.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new;

import a.a.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.telrerix.refresh.lte3g.lte4g.opensignal.utils.AnimationUtils;

import b.c.b.a.a.b_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

public class Version_app extends l {

    /**
     * Created in onCreate, so openWithAd must not run before onCreate or it dereferences null.
     */
    public b.c.b.a.a.i interstitialAd;

    /**
     * The next activity starts before the interstitial step, so it opens whatever
     * interstitialAd.a() returns; this activity is not finished.
     */
    public void openWithAd(Intent intent) {

        startActivity(intent);
        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivity(this);
        setContentView(R.layout.activity_version_app);

        findViewById(R.id.imageView8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithAd(new Intent(getApplicationContext(),Main1.class));
            }
        });

        // The click listener above is set before this line, but no tap is delivered until onCreate
        // returns, so interstitialAd is ready for openWithAd.
        interstitialAd = new b.c.b.a.a.i(this);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2.a_2 builderInter = new d_2.a_2();
        d_2 adRequestInter = builderInter.a();
        // Load ads into Interstitial Ads
        interstitialAd.a_5.a(adRequestInter.a);

        adView = new f(this);

        // Set the ad size and ad unit ID for the AdView.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Banner width in dp is pixels divided by density, for example 1080 px at density 2.75
        // gives 392.7, cut to 392.
        adView.setAdSize(e.a(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Start loading the ad in the background.
        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);

        adView.setAdListener(new b_2() {
            @Override
            public void d() {
                // The banner is attached only from this callback, so re_ads stays empty until it
                // runs.
                addBannerViewToView(adView);
            }
        });

    }


    /**
     * Assigned in onCreate; the lifecycle methods check it for null before use.
     */
    public f adView;


    /**
     * removeAllViews detaches the banner if an earlier callback already added it, since adding a
     * view that already has a parent throws. Nothing happens when the layout has no re_ads.
     */
    private void addBannerViewToView(f adView) {
        RelativeLayout mainLayout = findViewById(R.id.re_ads);
        if (mainLayout != null) {
            mainLayout.removeAllViews();
            mainLayout.addView(adView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back also goes to Main1 through openWithAd without calling super, so this activity is
        // not finished and stays in the back stack.
        openWithAd(new Intent(getApplicationContext(),Main1.class));
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        // adView is handled before super.onDestroy, as in onPause; onResume calls super first and
        // then adView.c().
        super.onDestroy();
    }

    @Override
    public void onPause() {

        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.c();
        }
    }
}
