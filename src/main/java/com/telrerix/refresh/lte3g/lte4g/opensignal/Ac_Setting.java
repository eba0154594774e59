/*
 * A settings screen. At creation it records whether Wi-Fi is on in wifiState and mirrors that in a
 * switch; the switch then turns Wi-Fi on or off. Rows open system screens (data usage, Wi-Fi
 * picker, roaming) and app screens (Main1, N_BoostAll, Version_app). Six tiles choose a theme
 * index 0..5 held in selectedTheme, with one check mark shown among six. The index is written to
 * SharedPreferences "MyPREFERENCES" under "n_key_theme" only when textView131 is tapped. onCreate
 * also builds adView and hands it the lifecycle calls in onPause, onResume and onDestroy.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import app.common.display.util.DisplayHelper;
import b.c.b.a.a.b_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Main1;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Version_app;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.N_BoostAll;
import com.telrerix.refresh.lte3g.lte4g.opensignal.utils.AnimationUtils;

public class Ac_Setting extends Activity {

    /**
     * Reflects Wi-Fi on or off. Each checked change made after onCreate attaches its listener
     * calls enableWifiAndWait or disableWifi.
     */
    public Switch wifiSwitch;

    /**
     * Holds 1 when Wi-Fi was enabled during onCreate and 0 otherwise. It is read only by
     * syncWifiSwitch, so changes to Wi-Fi made outside this screen are not picked up until the
     * screen is created again.
     */
    public int wifiState;

    /** The interstitial ad. */
    public i interstitialAd;

    public f adView;

    /**
     * Assigned only by enableWifiAndWait, so it stays null until the switch is first turned on;
     * onDestroy checks for that before dismissing.
     */
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivity(this);
        setContentView(R.layout.setiingapp);

        // Starts at off, so if anything in the try block below throws, the switch comes up
        // unchecked.
        wifiState = 0;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo datamobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Any exception from the lookups is caught and ignored, leaving wifiState at 0.
        try {
            // A device without mobile data has no such network info.
            boolean is3g = datamobile != null && datamobile.getState() == NetworkInfo.State.CONNECTED;
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                wifiState = 1;
            } else {
                wifiState = 0;
            }
        } catch (Exception e) {

        }

        // imageView4 goes to Main1, the same destination as the back key.
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainScreen();
            }
        });

        // syncWifiSwitch() sets the initial state before the listener is attached, so only the
        // user's own changes turn Wi-Fi on or off.
        wifiSwitch = findViewById(R.id.switch2);
        syncWifiSwitch();
        wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on shows a 4-second wait dialog; turning it off does not.
                if (isChecked) {
                    enableWifiAndWait();
                } else {
                    disableWifi();
                }
            }
        });

        RelativeLayout dataUsageButton = findViewById(R.id.re_dataused);
        dataUsageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDataUsage();
            }
        });

        RelativeLayout wifiPickerButton = findViewById(R.id.re_select_wifi);
        wifiPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWifiPicker();
            }
        });

        RelativeLayout roamingButton = findViewById(R.id.re_settingnetwork);
        roamingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRoamingSettings();
            }
        });


        //region THEME
        themeCheck0 = findViewById(R.id.imageView18);
        themeCheck1 = findViewById(R.id.imageView19);
        themeCheck2 = findViewById(R.id.imageView20);
        themeCheck3 = findViewById(R.id.imageView21);
        themeCheck4 = findViewById(R.id.imageView22);
        themeCheck5 = findViewById(R.id.imageView23);

        // All marks are cleared first, so only the stored theme's mark is visible.
        hideThemeChecks();
        SharedPreferences sharedpreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        // A stored value outside 0..5 shows no mark, yet selectedTheme still takes it, and
        // applying without picking a tile saves it back unchanged.
        int selected_theme = sharedpreferences.getInt("n_key_theme", 0);

        if (selected_theme == 0) {
            themeCheck0.setVisibility(View.VISIBLE);
        } else if (selected_theme == 1) {
            themeCheck1.setVisibility(View.VISIBLE);
        } else if (selected_theme == 2) {
            themeCheck2.setVisibility(View.VISIBLE);
        } else if (selected_theme == 3) {
            themeCheck3.setVisibility(View.VISIBLE);
        } else if (selected_theme == 4) {
            themeCheck4.setVisibility(View.VISIBLE);
        } else if (selected_theme == 5) {
            themeCheck5.setVisibility(View.VISIBLE);
        }
        // The choice lives only in memory until the apply view writes it to preferences.
        selectedTheme = selected_theme;
        // Tiles imageView12 to imageView17 set indices 0 to 5 in order and move the mark to match;
        // for example, imageView14 sets 2 and shows themeCheck2.
        findViewById(R.id.imageView12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select theme 1

                selectedTheme = 0;
                hideThemeChecks();
                themeCheck0.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.imageView13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select theme 2

                selectedTheme = 1;
                hideThemeChecks();
                themeCheck1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.imageView14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select theme 3

                selectedTheme = 2;
                hideThemeChecks();
                themeCheck2.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.imageView15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select theme 4

                selectedTheme = 3;
                hideThemeChecks();
                themeCheck3.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select theme 5

                selectedTheme = 4;
                hideThemeChecks();
                themeCheck4.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.imageView17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select theme 6

                selectedTheme = 5;
                hideThemeChecks();
                themeCheck5.setVisibility(View.VISIBLE);
            }
        });

        // commit() writes synchronously, so the value is stored before the new Ac_Setting starts
        // and its onCreate marks the saved theme.
        findViewById(R.id.textView131).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedpreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("n_key_theme", selectedTheme);
                editor.commit();

                // Starts a new instance on top; this one is not finished.
                startActivity(new Intent(getApplicationContext(), Ac_Setting.class));


            }
        });
        //endregion
        findViewById(R.id.re_battery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), N_BoostAll.class));


            }
        });
        findViewById(R.id.re_versionapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Version_app.class));


            }
        });


        //============
        //ADS

        interstitialAd = new i(this);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

        d_2 _adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(_adRequest.a);



        // adView is created here but placed into re_ads only inside the listener's d() callback.
        this.adView = new f(this);

        // banner width in dp
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Dividing pixels by density gives the width in dp; for example, 1080 px at density 3.0
        // gives 360, and the int cast truncates any fraction.
        adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        d_2 adRequest = new d_2.a_2().a();

        // Start loading the ad in the background.
        adView.a(adRequest);
        adView.setAdListener(new b_2() {
            @Override
            public void d() {
                RelativeLayout adsLayout = findViewById(R.id.re_ads);
                // If the layout has no re_ads view, placement is skipped.
                if (adsLayout != null ) {
                    // Clearing first means a repeated d() callback detaches adView before
                    // re-adding it; addView throws IllegalStateException for a view that still has
                    // a parent.
                    adsLayout.removeAllViews();
                    adsLayout.addView(adView);
                }
            }


        });

        }

    /**
     * Callers show exactly one mark after this. Calling it before onCreate assigns the six views
     * throws NullPointerException.
     */
    public final void hideThemeChecks() {
        themeCheck0.setVisibility(View.GONE);
        themeCheck1.setVisibility(View.GONE);
        themeCheck2.setVisibility(View.GONE);
        themeCheck3.setVisibility(View.GONE);
        themeCheck4.setVisibility(View.GONE);
        themeCheck5.setVisibility(View.GONE);
    }

    /**
     * Theme index chosen on screen, 0..5 for the six tiles.
     */
    public int selectedTheme;
    public ImageView themeCheck0;
    public ImageView themeCheck1;
    public ImageView themeCheck2;
    public ImageView themeCheck3;
    public ImageView themeCheck4;
    public ImageView themeCheck5;




    /**
     * The dialog is dismissed by a Handler on the main thread after a fixed 4000 ms, whether or
     * not Wi-Fi has actually come on by then. Exceptions are caught and ignored.
     */
    public void enableWifiAndWait() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);

            progressDialog = ProgressDialog.show(Ac_Setting.this, null, "Please wait change Wifi to ON...");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            }, 4000);
        } catch (Exception e) {

        }
    }

    /**
     * No dialog is shown here. If the call throws, the exception is ignored and the switch stays
     * where the user put it.
     */
    public void disableWifi() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(false);
        } catch (Exception e) {

        }
    }

    /**
     * Checked only when wifiState is 1. onCreate calls it before attaching the listener.
     */
    public void syncWifiSwitch() {
        wifiSwitch.setChecked(wifiState == 1);
    }

    public void openMainScreen() {
        startActivity(new Intent(getApplicationContext(), Main1.class));
    }

    /**
     * Names the Settings app's data-usage activity explicitly. If that component does not exist,
     * startActivity throws ActivityNotFoundException, which is caught, and the tap does nothing.
     */
    public void openDataUsage() {
        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setComponent(new ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings$DataUsageSummaryActivity"));
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {

        }
    }

    public void openRoamingSettings() {
        try {
            // If no activity handles this action, the exception is caught and the tap does
            // nothing.
            final Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    public void openWifiPicker() {
        try {
            // Same handling as the roaming row: if no activity handles the action, nothing
            // happens.
            final Intent intent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * super is not called, so back opens Main1 instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        openMainScreen();
    }

    @Override
    public void onDestroy() {
        // adView gets a() here, b() before super.onPause and c() after super.onResume; each call
        // is guarded by a null check.
        if (adView != null) {
            adView.a();
        }
        // The wait dialog goes with the window, before its delayed dismiss comes due.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.c();
    }
}
