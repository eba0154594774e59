/*
 * Builds the home screen. On creation it passes a fixed permission list to a_2.a, prepares
 * interstitialAd, sizes a banner adView to the screen width, and wires image views to open the
 * app's other screens. Most taps go through startActivityWithAd, which starts the target first and
 * then calls c() on a_5 if interstitialAd.a() returns true. The lifecycle methods drive adView:
 * b() on pause, c() on resume and a() on destroy. If permissionsGranted is still false after any
 * permission result arrives, the activity finishes itself.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new;

import a.a.k.l;
import a.e.d.a_2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.c.b.a.a.b_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.telrerix.refresh.lte3g.lte4g.opensignal.Ac_Setting;
import com.telrerix.refresh.lte3g.lte4g.opensignal.ExitApp;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Chartsignal;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Internetchecker;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Speedtest;
import com.telrerix.refresh.lte3g.lte4g.opensignal.utils.AnimationUtils;

public class Main1 extends l {

    /**
     * Starts false and only becomes true when a code-200 result grants the first permission in the
     * request.
     */
    public boolean permissionsGranted = false;

    public f adView;

    /**
     * These go out as one request with code 200. grantResults[0] matches the first entry,
     * ACCESS_COARSE_LOCATION, and only that result decides permissionsGranted.
     */
    public String[] requiredPermissions = new String[] {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CLEAR_APP_CACHE",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    public i interstitialAd;

    /**
     * The target starts before interstitialAd.a() is checked, so navigation happens either way.
     * c() on a_5 is called only when that check is true.
     */
    public void startActivityWithAd(Intent to) {
        startActivity(to);
        if (this.interstitialAd.a()) {
            this.interstitialAd.a_5.c();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnimationUtils.setupActivity(this);
        setContentView(R.layout.activity_main1);
        // The request goes out only on API 23 and above, with code 200 so
        // onRequestPermissionsResult can recognise its answer. On older versions this path
        // produces no result, so nothing finishes the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            a_2.a(this, this.requiredPermissions, 200);
        }
        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 interstitialRequest = new d_2.a_2().a();
        this.interstitialAd.a_5.a(interstitialRequest.a);
        this.adView = new f(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Converts the width from pixels to density-independent units before passing it to e.a.
        // For example, 1080 px at density 3.0 gives 360.
        this.adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        this.adView.a(new d_2.a_2().a());
        // removeAllViews runs before addView because Android rejects adding a view that already
        // has a parent, so a repeated d() call would otherwise throw. A missing re_ads layout is
        // skipped.
        this.adView.setAdListener(new b_2() {
            public void d() {
                RelativeLayout layout = Main1.this.findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(Main1.this.adView);
                }
            }
        });
        findViewById(R.id.imageView12).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), Ac_Setting.class));
            }
        });
        ImageView imageView = findViewById(R.id.imageView15);
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(500);
        findViewById(R.id.imageView16).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), I_Speedtest.class));
            }
        });
        // Unlike the other buttons, this one calls startActivity directly and skips the
        // interstitialAd.a() check.
        findViewById(R.id.imageView18).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivity(new Intent(Main1.this.getApplicationContext(), I_Hotspot.class));
            }
        });
        // imageView19, imageView20, imageView21 and imageView49 all open N_BoostAll.
        findViewById(R.id.imageView19).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), N_BoostAll.class));
            }
        });
        findViewById(R.id.imageView20).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), N_BoostAll.class));
            }
        });
        findViewById(R.id.imageView21).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), N_BoostAll.class));
            }
        });
        findViewById(R.id.imageView30).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), I_Chartsignal.class));
            }
        });
        findViewById(R.id.imageView11).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), I_Chartsignal.class));
            }
        });
        findViewById(R.id.imageView39).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), I_Internetchecker.class));
            }
        });
        findViewById(R.id.imageView41).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), Junkfile.class));
            }
        });
        findViewById(R.id.imageView40).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), Check5gsupport.class));
            }
        });
        findViewById(R.id.imageView49).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Main1.this.startActivityWithAd(new Intent(Main1.this.getApplicationContext(), N_BoostAll.class));
            }
        });
    }

    /**
     * b() runs before super.onPause and c() after super.onResume, so the adView calls wrap the
     * activity's own pause and resume. a() in onDestroy likewise runs before super.
     */
    public void onPause() {
        if (this.adView != null) {
            this.adView.b();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.c();
        }
    }

    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }
        super.onDestroy();
    }

    /**
     * Back does not call super, so this activity is not finished here. It opens ExitApp instead
     * and stays on the back stack.
     */
    public void onBackPressed() {
        startActivityWithAd(new Intent(getApplicationContext(), ExitApp.class));
    }

    /**
     * An empty result array counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes leave permissionsGranted unchanged, but the check below
        // still runs. Such a result therefore finishes the activity unless a code-200 grant came
        // first.
        if (requestCode == 200) {
            boolean granted = false;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            this.permissionsGranted = granted;
        }
        if (!this.permissionsGranted) {
            finish();
        }
    }
}
