/*
 * Shows the active network's type, subtype, extra info and detailed state, picks an icon for Wi-Fi
 * or for the mobile generation, and lists device build facts in a ListView. onCreate does all the
 * work in one pass: it fills the four text views and the icon, then builds deviceInfo through
 * setVersionLabel and addInfo, then sets up interstitialAd and adView. getNetworkGeneration reads
 * the active network's subtype afresh on each call. The back press and a tap on imageView15 both
 * start Main1. The pause, resume and destroy callbacks pass through to adView when it exists.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new;

import a.a.k.l;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.display.util.DisplayHelper;
import helpers.NetworkUtils;
import app.tools.network.device.info.list.helper.DeviceInfoAdapter;
import app.tools.network.device.info.list.helper.DeviceInfoItem;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import java.util.ArrayList;

public class Check5gsupport extends l {

    /**
     * Null until onCreate reaches the ad setup, so the lifecycle methods test it before use.
     */
    public f adView;
    /**
     * Created in onCreate before any addInfo call, since addInfo does not create it; rows appear
     * in the order they are added.
     */
    public ArrayList<DeviceInfoItem> deviceInfo;
    public i interstitialAd;

    /**
     * Stays empty for SDK levels that setVersionLabel has no case for, so the SDK row then shows
     * only the number and a trailing space.
     */
    public String versionLabel = "";
    /**
     * Paired codes such as JELLY_BEAN_MR1 and MR2 share one name. A level with no case leaves
     * versionLabel as it was.
     */
    public final void setVersionLabel(int sdkInt){
        switch (sdkInt) {
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                versionLabel = " - Jelly Bean";
                break;

            case Build.VERSION_CODES.KITKAT:
                versionLabel = " - Kitkat";
                break;

            case Build.VERSION_CODES.KITKAT_WATCH:
                versionLabel = " - Kitkat_Watch";
                break;

            case Build.VERSION_CODES.LOLLIPOP:
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                versionLabel = " - Lollipop";
                break;

            case Build.VERSION_CODES.M:
                versionLabel = " - Marshmallow";
                break;

            case Build.VERSION_CODES.N:
                versionLabel = " - Nougat";
                break;

            case Build.VERSION_CODES.N_MR1:
                versionLabel = " - Nougat++";
                break;

            case Build.VERSION_CODES.O:
            case Build.VERSION_CODES.O_MR1:
                versionLabel = " - Oreo";
                break;

            case Build.VERSION_CODES.P:
                versionLabel = " - Pie";
                break;

            case Build.VERSION_CODES.Q:
                versionLabel = " - Android 10";
                break;

            case Build.VERSION_CODES.R:
                versionLabel = " - Android 11";
                break;
        }
    }

    /**
     * Appends one label/value row to deviceInfo, so it is only usable after onCreate has created
     * the list.
     */
    public void addInfo(String label, String value) {
        DeviceInfoItem item = new DeviceInfoItem();
        item.label = label;
        item.value = value;
        this.deviceInfo.add(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check5gsupport);
        TextView subtypeText = findViewById(R.id.textView29);
        TextView typeText = findViewById(R.id.textView32);
        TextView extraInfoText = findViewById(R.id.textView33);
        TextView stateText = findViewById(R.id.textView34);
        Drawable drawable = null;
        ImageView networkIcon = findViewById(R.id.imageView17);
        // Network fields are read only when NetworkUtils reports a connection. Otherwise only the
        // no-connection icon is set, and the four text views keep whatever the layout gave them.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            extraInfoText.setText(activeNetworkInfo.getExtraInfo());
            typeText.setText(activeNetworkInfo.getTypeName());
            subtypeText.setText(activeNetworkInfo.getSubtypeName());
            stateText.setText(activeNetworkInfo.getDetailedState().name());
            // Wi-Fi picks the Wi-Fi icon; every other type is treated as mobile.
            if (NetworkUtils.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                drawable = getResources().getDrawable(R.drawable.i_wifi);
            } else {
                drawable = getResources().getDrawable(R.drawable.i_3g);
                // The int is compared as a string, so 2 becomes "2" and picks i_2g. A 0 for an
                // unknown subtype matches no branch, so the i_3g set just above stays.
                String generation = String.valueOf(getNetworkGeneration());
                if (generation.equals("2")) {
                    drawable = getResources().getDrawable(R.drawable.i_2g);
                } else if (generation.equals("3")) {
                    drawable = getResources().getDrawable(R.drawable.i_3g);
                } else if (generation.equals("4")) {
                    drawable = getResources().getDrawable(R.drawable.i_4g);
                } else if (generation.equals("5")) {
                    drawable = getResources().getDrawable(R.drawable.i_5g);
                }
            }
        } else {
            drawable = getResources().getDrawable(R.drawable.i_no_connect);
        }
        // Every branch above assigns drawable before this point.
        networkIcon.setImageDrawable(drawable);
        findViewById(R.id.imageView15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Main1 without finishing this screen, the same as the back press.
                Check5gsupport.this.startActivity(new Intent(Check5gsupport.this.getApplicationContext(), Main1.class));
            }
        });
        // Created before the try so that a failure inside it still leaves a list for the adapters
        // below.
        this.deviceInfo = new ArrayList<>();
        // Any exception stops adding rows at that point, and the rows added before it stay in the
        // list.
        try {
            setVersionLabel(Build.VERSION.SDK_INT);
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long totalMem = memoryInfo.totalMem;
            addInfo("Brand", Build.BRAND);
            addInfo("Hardware", Build.HARDWARE);
            addInfo("Model", Build.MODEL);
            addInfo("Product", Build.PRODUCT);
            addInfo("Device", Build.DEVICE);
            addInfo("Manufacturer", Build.MANUFACTURER);
            addInfo("Build ID", Build.ID);
            // With SDK_INT 30 this yields "30  - Android 11" with two spaces, because versionLabel
            // already begins with a space.
            addInfo("SDK", Build.VERSION.SDK_INT + " " + versionLabel);
            addInfo("Kernel", System.getProperty("os.version"));
            addInfo("Firmware", Build.VERSION.INCREMENTAL);
        } catch (Exception exception) {
        }
        // A plain ArrayAdapter is set first. DeviceInfoAdapter replaces it only when at least one
        // row was added, so an empty list keeps the plain adapter.
        ArrayAdapter arrayadapter = new ArrayAdapter(this, android.R.layout.activity_list_item, deviceInfo);
        ListView listview;
        listview = findViewById(R.id.listview);
        listview.setAdapter(arrayadapter);
        if (deviceInfo.size() >= 1) {
            listview.setAdapter(new DeviceInfoAdapter(Check5gsupport.this, deviceInfo));
        }
        // interstitialAd is created and given its request here and is not read anywhere else in
        // this class.
        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 interstitialRequest = new d_2.a_2().a();
        this.interstitialAd.a_5.a(interstitialRequest.a);

        this.adView = new f(this);
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The width passed to e.a is the screen width in density-independent units. For example,
        // 1080 pixels at density 2.75 gives 392.7, and the int cast makes it 392.
        this.adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2().a();
        this.adView.a(adRequest);
        // Each call to d() empties re_ads before adding adView, so repeated calls leave a single
        // copy. Nothing happens if the layout has no re_ads.
        this.adView.setAdListener(new b.c.b.a.a.b_2() {
            @Override
            public void d() {
                RelativeLayout relativeLayout = Check5gsupport.this.findViewById(R.id.re_ads);
                if (relativeLayout != null) {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(Check5gsupport.this.adView);
                }
            }
        });
    }

    // Maps the active mobile network subtype to its generation (2 to 5), 0 when unknown
    public int getNetworkGeneration() {
        // The default branch sits mid-switch but applies only to subtypes not listed.
        switch (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getSubtype()) {
            // Every group returns, so nothing falls through into the next generation's cases. For
            // example, HSPAP gives 3, LTE 4 and NR 5.
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            default:
                return 0;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;

            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;

            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
        }
    }

    /**
     * Starts Main1 instead of calling super, so this activity is not finished by the back press.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Main1.class));
    }

    @Override
    public void onDestroy() {
        // adView is handled before super.onDestroy. The null test covers an onCreate that did not
        // reach the ad setup.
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
        // Here super runs first, the reverse of onPause, where adView is handled before super.
        super.onResume();
        if (this.adView != null) {
            this.adView.c();
        }
    }

}
