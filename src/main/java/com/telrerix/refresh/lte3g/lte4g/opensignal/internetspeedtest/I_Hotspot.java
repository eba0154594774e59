/*
 * Hotspot control screen. On Android 8.0 and later it shows the version name and a pair of
 * enable/disable buttons, and turns the hotspot on or off to match the std_a flag saved in the
 * ConnectInfo_clone preferences. It then fills the SSID and password fields from the access point
 * configuration read by reflection, wires the enable and disable texts to listeners given an
 * ApManager, and saves whether the hotspot is on back into std_a. Unless the purchase flags rule
 * it out, a banner sized from the screen is loaded, and the resume, pause and destroy callbacks
 * are passed on to it.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.dk1;
import com.google.android.gms.internal.ads.m20;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import app.wifi.ui.HotspotDisableClickListener;
import app.wifi.ui.HotspotDisableIconListener;
import app.wifi.ui.HotspotEnableClickListener;
import app.wifi.ui.HotspotEnableIconListener;
import app.wifi.ui.HotspotPasswordToggleListener;
import network.ApManager;
import network.HotspotHelper;

import java.lang.reflect.Method;

public class I_Hotspot extends e.d_2 {
    public EditText ssidInput;
    public EditText passwordInput;
    public TextView statusText;
    /**
     * Set only by onRequestPermissionsResult; if it is false at that point the screen finishes.
     */
    public boolean permissionGranted = false;
    /**
     * Stays null when no ad is created, which is why each lifecycle method checks it first.
     */
    public n3.g_2 adView;
    public TextView enableButton;
    public TextView disableButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ihotspot);
        int sdkInt = Build.VERSION.SDK_INT;
        // Without permission to change system settings, the settings screen for this package is
        // opened; onCreate keeps running underneath it.
        if (!Settings.System.canWrite(this.getApplicationContext())) {
            Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            settingsIntent.setData(Uri.parse("package:" + this.getPackageName()));
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(settingsIntent);
        }

        findViewById(R.id.imageView17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                I_Hotspot.this.startActivity(new Intent(I_Hotspot.this, MainActivity.class));
            }
        });
        // The toggle buttons and version label are shown only on API 26 and later; older versions
        // get the ln_low layout instead.
        if (sdkInt >= Build.VERSION_CODES.O) {
            findViewById(R.id.ln_low).setVisibility(View.GONE);
            findViewById(R.id.re_waining).setVisibility(View.VISIBLE);

            TextView versionText = findViewById(R.id.textView15);

            versionText.setText(this.getName(sdkInt));
            findViewById(R.id.ln_low).setVisibility(View.GONE);
            findViewById(R.id.re_lag26).setVisibility(View.VISIBLE);
            ImageView hotspotIcon = findViewById(R.id.imageView18);
            this.enableButton = findViewById(R.id.textView92);
            this.disableButton = findViewById(R.id.textView93);
            // Both buttons start hidden and the branch below shows exactly one of them.
            disableButton.setVisibility(View.GONE);
            enableButton.setVisibility(View.GONE);
            this.enableButton.setOnClickListener(new HotspotEnableIconListener(this, hotspotIcon));
            this.disableButton.setOnClickListener(new HotspotDisableIconListener(this, hotspotIcon));
            // std_a is read before this run's reflection check writes it further down, so the
            // value used here is the one saved earlier.
            if (this.getSharedPreferences("ConnectInfo_clone", MODE_PRIVATE).getInt("std_a", 0) == 0) {
                HotspotHelper.turnOff(this);
                disableButton.setVisibility(View.GONE);
                enableButton.setVisibility(View.VISIBLE);
                hotspotIcon.setColorFilter(Color.parseColor("#ababab"));

            } else {
                HotspotHelper.turnOn(this);
                hotspotIcon.setColorFilter(Color.parseColor("#00ff00"));
                disableButton.setVisibility(View.VISIBLE);
                enableButton.setVisibility(View.GONE);

            }
        } else {
            findViewById(R.id.ln_low).setVisibility(View.VISIBLE);
            findViewById(R.id.re_waining).setVisibility(View.GONE);
            findViewById(R.id.ln_low).setVisibility(View.VISIBLE);
            findViewById(R.id.re_lag26).setVisibility(View.GONE);
        }

        this.ssidInput = findViewById(R.id.editText);
        this.passwordInput = findViewById(R.id.editText2);
        ((CheckBox) findViewById(R.id.checkBox)).setOnCheckedChangeListener(new HotspotPasswordToggleListener(this));
        this.statusText = findViewById(R.id.textView90);
        ApManager hotspotManager = new ApManager(this.getApplicationContext());
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration apConfig = new WifiConfiguration();

        try {
            // getWifiApConfiguration is invoked by reflection; if that fails, apConfig remains the
            // empty configuration built above and its SSID and key keep their defaults.
            apConfig = (WifiConfiguration) wifiManager.getClass().getMethod("getWifiApConfiguration").invoke(wifiManager);
        } catch (Exception e) {
        }

        this.ssidInput.setText(apConfig.SSID);
        this.passwordInput.setText(apConfig.preSharedKey);
        this.statusText.setOnClickListener(new HotspotEnableClickListener(this, hotspotManager));
        TextView disableText = this.findViewById(R.id.textView91);
        this.findViewById(R.id.textView91).setOnClickListener(new HotspotDisableClickListener(this, hotspotManager));
        WifiManager wifiManagerh = (WifiManager) this.getSystemService("wifi");
        boolean enabledh = false;

        try {
            // isWifiApEnabled is looked up by reflection and made accessible; any failure leaves
            // enabledh false, so the hotspot is then treated as off.
            Method method = wifiManagerh.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            enabledh = (Boolean) method.invoke(wifiManagerh);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is committed synchronously to std_a: when on, 1 is stored and the enable text
        // hidden; when off, 0 is stored and the disable text hidden.
        if (enabledh) {
            this.statusText.setVisibility(View.GONE);
            SharedPreferences.Editor stateEditor = this.getSharedPreferences("ConnectInfo_clone", MODE_PRIVATE).edit();
            stateEditor.putInt("std_a", 1);
            stateEditor.commit();
        } else {
            disableText.setVisibility(View.GONE);
            SharedPreferences.Editor stateEditor = this.getSharedPreferences("ConnectInfo_clone", MODE_PRIVATE).edit();
            stateEditor.putInt("std_a", 0);
            stateEditor.commit();
        }


        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);

        int premium = prefs.getInt("Premium", 0);
        // A banner is built only when Premium is 0 and isRemoveAd is false; any nonzero Premium
        // skips ads without logging.
        if (premium == 0) {
            // if user not purchased any product then check for this adremove purchased or not
            boolean removead = prefs.getBoolean("isRemoveAd", false);
            if (!removead) {
                this.adView = new n3.g_2(this);

                Display display = this.getWindowManager().getDefaultDisplay();

                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Screen width in dp: 1080 pixels at density 3.0 gives 360.
                int adWidth = (int) (widthPixels / density);

                // Get adaptive banner
                n3.f_2 adSize = n3.f_2.i;
                dk1 adsUtil = m20.b;
                Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
                DisplayMetrics screenMetrics;
                int screenHeightDp;
                // Screen height in dp from the resource metrics; -1 marks it as unknown, which
                // selects the fallback size in the next branch.
                if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
                } else {
                    screenHeightDp = -1;
                }
                if (screenHeightDp == -1) {
                    adSize = n3.f_2.k;
                } else {
                    // Banner height is capped at 15% of the screen height and at least 50dp
                    int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                    int bannerHeight;
                    // Height scales with width by band: 360 dp is at most 432 and gives round(360
                    // / 320 * 50) = 56; 700 dp is above 655 and gives round(700 / 728 * 90) = 87.
                    if (adWidth > 655) {
                        bannerHeight = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        bannerHeight = 81;
                    } else if (adWidth > 526) {
                        bannerHeight = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        bannerHeight = 68;
                    } else {
                        bannerHeight = Math.round(adWidth / 320.0F * 50.0F);
                    }
                    // The result is clamped between 50 and maxHeight: 87 on a 400 dp tall screen
                    // becomes min(87, 60) = 60, and 56 on a 760 dp screen stays 56.
                    int height = Math.max(Math.min(bannerHeight, maxHeight), 50);
                    adSize = new n3.f_2(adWidth, height);
                }
                adSize.d = true;

                adView.setAdSize(adSize);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
                // Create an ad request.
                n3.e_2.a_2 builder = new n3.e_2.a_2();
                n3.e_2 adRequest = new n3.e_2(builder);
                // Start loading the ad in the background.
                adView.b(adRequest);
                adView.setAdListener(new n3.c_2() {
                    @Override
                    public void d() {
                        // re_ads is emptied before the ad view is added, so it holds at most one
                        // banner; if re_ads is missing nothing is added.
                        final ViewGroup adsLayout = I_Hotspot.this.findViewById(R.id.re_ads);
                        if (adsLayout != null) {
                            adsLayout.removeAllViews();
                            adsLayout.addView(adView);
                        }
                    }
                });

            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    /**
     * Maps an SDK level to a display name in two steps: the level picks an index 0 to 10, and the
     * index picks the text. Levels not listed, such as those above 33 or below 23, keep index -1
     * and return an empty string.
     */
    private String getName(int sdkInt) {
        byte index = -1;
        switch (sdkInt) {
            case Build.VERSION_CODES.M:
                index = 0;
                break;
            case Build.VERSION_CODES.N:
                index = 1;
                break;
            case Build.VERSION_CODES.N_MR1:
                index = 2;
                break;
            case Build.VERSION_CODES.O:
                index = 3;
                break;
            case Build.VERSION_CODES.O_MR1:
                index = 4;
                break;
            case Build.VERSION_CODES.P:
                index = 5;
                break;
            case Build.VERSION_CODES.Q:
                index = 6;
                break;
            case Build.VERSION_CODES.R:
                index = 7;
                break;
            case Build.VERSION_CODES.S:
                index = 8;
                break;
            case Build.VERSION_CODES.S_V2:
                index = 9;
                break;
            case Build.VERSION_CODES.TIRAMISU:
                index = 10;
        }

        switch (index) {
            case 0:
                return "Android Marshmallow - 6.0 – 6.0.1";
            case 1:
                return "Android Nougat 7.0";
            case 2:
                return "Android Nougat 7.1 – 7.1.2";
            case 3:
                return "Android Oreo 8.0";
            case 4:
                return "Android Oreo 8.1";
            case 5:
                return "Android Pie 9.0";
            case 6:
                return "Android 10 - Quince Tart";
            case 7:
                return "Android 11 - Red Velvet Cake";
            case 8:
                return "Android 12 - Snow Cone";
            case 9:
                return "Android 12L - Snow Cone v2";
            case 10:
                return "Android 13 - Tiramisu";
            default:
                return "";
        }
    }

    /**
     * Back opens MainActivity instead of running the default back handling.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        this.startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Case 200 has no break, so after recording the grant it falls into default; for any
        // request code the screen finishes when permissionGranted is false at that point, e.g.
        // code 200 with an empty grantResults sets it false and finishes.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.permissionGranted = true;
                } else {
                    this.permissionGranted = false;
                }
            default:
                if (!this.permissionGranted) {
                    this.finish();
                }

        }
    }
}
