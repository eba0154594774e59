/*
 * Runs the home screen of a network-status app. A Handler loop redraws the connection name, signal
 * strength, network icon and a speed gauge about once a second. Feature buttons store a target
 * screen and ask for location permission before opening it. Google Play Billing and Google Mobile
 * Ads are set up in onCreate, and the ad views are hidden when the stored isRemoveAd flag is true.
 * refreshTask chooses updateWifiInfo, updateMobileNetwork or showNoConnection on each pass and
 * posts itself again; onPause and each path that leaves the screen remove it, and onResume posts
 * it again. Billing goes through the object in billingClient: initBilling connects and queries the
 * remove_ads product, onResume queries in-app purchases, and acknowledgePurchase and
 * launchBillingFlow act on a single purchase or product.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;
import com.google.android.gms.internal.play_billing.d4_2;
import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.shinelw.library.ColorArcProgressBar;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Chartsignal;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Internetchecker;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_ScannerWifi;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Speedtest;

import helpers.AcknowledgeListener;
import helpers.AdIconClickListener;
import helpers.AppPreferences;
import helpers.InterstitialLoadCallback;
import helpers.NativeAdListener;
import helpers.NetworkUtils;
import helpers.PurchasesQueryListener;
import helpers.SpeedBarClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l6.i_2;

import n3.d_2;
import n3.e_2;

import org.json.JSONObject;

import purchase.ProductDetailsHandler;
import purchase.PurchaseUpdateHandler;

import x1.q_2;
import x1.r_2;

public class MainActivity extends e.d_2 {
    /**
     * Written only by onRequestPermissionsResult, and only for request code 200, from the first
     * grant result. Once true it stays true until a later code-200 result is denied.
     */
    public boolean permissionGranted = false;
    /**
     * Both permissions are requested together under code 200. Only grantResults[0], the
     * coarse-location answer, decides permissionGranted.
     */
    public final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static final int DEFAULT_INT = 0;
    /**
     * Holds the screen picked by the most recent button click. It stays null until the first
     * click, and both result handlers launch nothing while it is null.
     */
    public Intent pendingIntent = null;
    public ColorArcProgressBar speedBar;
    public AppPreferences settings;
    public ImageView adImageView, signalIcon;
    /**
     * While this is null, both result handlers start pendingIntent themselves. Otherwise they call
     * its e method with this activity and do not start pendingIntent at that point.
     */
    public x3.a_2 interstitialAd;
    public TextView networkText, dbmText, detailText;
    /**
     * Created in onCreate, on the main thread, before the first refreshTask.run(). Every post and
     * removeCallbacks for the refresh loop goes through this one Handler, so
     * removeCallbacks(refreshTask) cancels exactly the pending pass.
     */
    public Handler handler;
    /**
     * The gap is measured from the end of one pass to the start of the next, so passes come
     * slightly less often than once per second.
     */
    public final long refreshDelayMs = 1000;
    /**
     * One refresh pass. It reads the active network, redraws the header for Wi-Fi, mobile or no
     * connection, and then always schedules the next pass.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {

            try {
                try {
                    // A null NetworkInfo and a network that is not connected both count as no
                    // connection.
                    ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = conn.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isConnected()) {

                        // Only a TYPE_WIFI result from NetworkUtils goes to updateWifiInfo. Every
                        // other value goes to updateMobileNetwork, which reads the network type
                        // again itself and also has a Wi-Fi branch.
                        int resultNet = NetworkUtils.getConnectionType(getApplicationContext());

                        if (resultNet == ConnectivityManager.TYPE_WIFI) {
                            updateWifiInfo();
                        } else {
                            updateMobileNetwork();
                        }
                    } else {
                        showNoConnection();
                    }
                }
                catch (Exception ex)
                {
                    // keep refreshing even if reading the network state fails
                }
            } finally {
                // Rescheduling sits in finally, so the loop keeps going even when a pass throws.
                // The only way to stop it is handler.removeCallbacks(refreshTask), which onPause
                // calls; onResume starts the loop again.
                handler.postDelayed(refreshTask, refreshDelayMs);
            }
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2296 is handled, and only on Android R or newer. On older versions
        // this result does nothing.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // With storage-manager access granted but no button clicked yet, pendingIntent
                    // is null and nothing is launched.
                    if (pendingIntent != null) {
                        try {
                            // The loop is stopped before leaving, so this screen does not keep
                            // redrawing while another screen is in front. onResume starts it again
                            // on return.
                            handler.removeCallbacks(refreshTask);
                        } catch (Exception ex) {
                        }
                        try {
                            // Any exception from the ad call or from startActivity is swallowed,
                            // and the refresh loop then stays stopped until the next onResume.
                            if (interstitialAd != null) {
                                interstitialAd.e(MainActivity.this);
                            } else {
                                startActivity(pendingIntent);
                            }
                        }
                        catch (Exception ex)
                        {
                        }
                    }
                } else {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished here. The refresh
        // loop is stopped and ExitApp is started on top of it.
        try {
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
        }
        startActivity(new Intent(getApplicationContext(), ExitApp.class));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // settings must exist before the isRemoveAd check further down reads its preferences.
        settings = new AppPreferences(this);
        signalIcon = findViewById(R.id.imageView5);
        networkText = findViewById(R.id.textView6);
        networkText.setText("");
        dbmText = findViewById(R.id.textView83);
        detailText = findViewById(R.id.textView81);
        speedBar = findViewById(R.id.bar1);
        // A click on the gauge is handled by SpeedBarClickListener, which is built with this
        // activity.
        speedBar.setOnClickListener(new SpeedBarClickListener(this));

        // The handler has to be assigned before refreshTask runs, because the task's finally block
        // posts through it. In the other order the first pass would throw a NullPointerException
        // from finally.
        handler = new Handler();
        // Called directly rather than posted, so the header is filled in synchronously during
        // onCreate and the next pass is already queued one second later.
        refreshTask.run();

        findViewById(R.id.textView88).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each guarded button follows the same order: it stores its target in
                // pendingIntent and asks for location permission. The screen opens from
                // onRequestPermissionsResult, or through interstitialAd, once code 200 comes back
                // granted.
                pendingIntent = new Intent(MainActivity.this, I_Speedtest.class);
                requestLocationPermission();
            }
        });
        findViewById(R.id.imageView35).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MainActivity.this, I_Chartsignal.class);
                requestLocationPermission();
            }
        });
        findViewById(R.id.imageView30).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MainActivity.this, I_ScannerWifi.class);
                requestLocationPermission();
            }
        });
        findViewById(R.id.imageView33).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the guarded buttons, the hotspot screen starts at once, with no
                // permission request and no interstitial. pendingIntent is still overwritten with
                // this target.
                pendingIntent = new Intent(MainActivity.this, I_Hotspot.class);
                startActivity(pendingIntent);
            }
        });
        findViewById(R.id.imageView34).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MainActivity.this, I_Internetchecker.class);
                requestLocationPermission();
            }
        });
        findViewById(R.id.imageView39).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen also starts directly. The refresh loop is not removed here
                // and is left to onPause to stop.
                pendingIntent = new Intent(MainActivity.this, c_Histtory_connection.class);
                startActivity(pendingIntent);
            }
        });
        findViewById(R.id.imageView36).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MainActivity.this, WhoisConnect.class);
                requestLocationPermission();
            }
        });
        findViewById(R.id.imageView38).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MainActivity.this, ChangeDNS.class);
                requestLocationPermission();
            }
        });
        findViewById(R.id.imageView11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MainActivity.this, N_Pingcmd.class);
                requestLocationPermission();
            }
        });
        adImageView = findViewById(R.id.imageView812);



        // Khởi tạo Google Play Billing
        mainActivity = this;
        productList = new ArrayList<>();
        PurchaseUpdateHandler purchasesUpdatedListener =
                new PurchaseUpdateHandler(this);
        // billingClient is assigned before initBilling, because initBilling and its connection
        // callback read the field rather than a parameter.
        billingClient = new com.android.billingclient.api.a_2(this, purchasesUpdatedListener);
        initBilling();

        // check mua app
        if (settings.preferences.getBoolean("isRemoveAd", false) == false) {
            e_2 adRequest = new e_2(new e_2.a_2());
            // The interstitial load reports back to InterstitialLoadCallback, which is built with
            // this activity.
            x3.a_2.b(this, "ca-app-pub-0000000000000000/0000000001", adRequest, new InterstitialLoadCallback(this));

            adImageView.setVisibility(View.VISIBLE);
            // The ad icon pulses: alpha goes from 0.2 to 1.0 over 500 ms and repeats without end.
            // setFillAfter keeps the last frame applied.
            Animation anim = new AlphaAnimation(0.2f, 1.0f);
            anim.setDuration(500);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setFillAfter(true);
            adImageView.startAnimation(anim);

            MobileAds.a(this);
            d_2.a_2 nativeAdBuilder = new d_2.a_2(MainActivity.this, "ca-app-pub-0000000000000000/0000000002");
            nativeAdBuilder.b(new NativeAdListener(this));
            // If setting the native ad options throws RemoteException, it is caught and reported
            // with a message. The builder is then used without those options, and loading still
            // goes ahead.
            try {
                nativeAdBuilder.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
            } catch (RemoteException e) {
                p20.h("Failed to specify native ad options", e);
            }

            // The native ad is built after its listener and options are attached, and a fresh
            // request object is made for the load.
            d_2 nativeAd = nativeAdBuilder.a();
            e_2.a_2 adRequestz = new e_2.a_2();
            nativeAd.a(new e_2(adRequestz));
        } else {
            // With ads removed, both the pulsing icon and the native template view are hidden.
            adImageView.setVisibility(View.GONE);
            TemplateView templateView = findViewById(R.id.my_template);
            templateView.setVisibility(View.GONE);
        }
        // The click listener is attached in both branches, even though the icon is GONE when ads
        // are removed.
        adImageView.setOnClickListener(new AdIconClickListener(this));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For any request code other than 200, permissionGranted keeps its earlier value, and that
        // value still decides the toast or the launch below.
        if (requestCode == 200)
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // An empty grantResults, such as a cancelled dialog, also counts as denied and shows the
        // toast.
        if (permissionGranted == false)
            Toast.makeText(this, "Allow permission access!", Toast.LENGTH_SHORT).show();
        else {
            // The launch order matches onActivityResult: first stop the refresh loop, then either
            // hand off to interstitialAd or start pendingIntent. Exceptions in either step are
            // swallowed.
            if (pendingIntent != null) {
                try {
                    handler.removeCallbacks(refreshTask);
                }catch (Exception ex)
                {}

                try{
                    if (interstitialAd != null) {
                        interstitialAd.e(MainActivity.this);
                    } else {
                        startActivity(pendingIntent);
                    }
                }
                catch (Exception e){}
            }
        }
    }

    /**
     * Turns each signal-strength callback into a dBm figure with a random offset, then writes it
     * to dbmText and the quality text. Worked example: getGsmSignalStrength 20 gives 2*20-113 =
     * -73, then nextInt(4)-10 adds -10 to -7, so the text shows -83 to -80 dbm.
     */
    public final class SignalListener extends PhoneStateListener {
        @Override
        public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            signalDbm = signalStrength.getGsmSignalStrength();
            signalDbm = (2 * signalDbm - 113);
            Random random = new Random();
            // nextInt(4) returns 0 to 3, so the offset is -10, -9, -8 or -7. The displayed value
            // is therefore always 7 to 10 below the formula result.
            int signalIncrement = random.nextInt(4) - 10;
            signalDbm += signalIncrement;
            dbmText.setText(signalDbm + " dbm");
            // The quality label comes from the same dBm value, so it also includes the random
            // offset.
            NetworkUtils.showSignalQuality(signalDbm, detailText);
        }
    }

    /**
     * Created on the first mobile pass and reused after that. updateWifiInfo unregisters it only
     * when it is non-null.
     */
    public SignalListener signalListener;
    /**
     * Holds the last value computed by SignalListener, offset included. It starts at DEFAULT_INT,
     * which is 0.
     */
    public int signalDbm = DEFAULT_INT;

    /**
     * Redraws the header for a mobile connection. It chooses a speed text by network subtype, sets
     * the gauge value, unit and scale from that text, shows the subtype name and a 2G/3G/4G/5G
     * icon, and then makes sure signalListener receives signal-strength updates.
     */
    public final void updateMobileNetwork() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This queries the active network again instead of reusing refreshTask's result. If it
        // comes back null, getType throws, and refreshTask's catch ends the pass.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        int networkType = activeNetwork.getType();
        int networkSubType = activeNetwork.getSubtype();
        String SpeedNetwork = "";
        Random random = new Random();
        // the mobile speed is an estimate picked from a typical range of the network type
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:

                switch (networkSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        // nextInt(1) always returns 0, so GPRS always shows 100 kbps. IDEN, EVDO_B
                        // and EHRPD below likewise always show 25, 5 and 1 Mbps.
                        int speedIncrement = random.nextInt(1) + 100;
                        SpeedNetwork = String.valueOf(speedIncrement) + " kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        // nextInt(50)+50 gives 50 to 99, so EDGE and 1xRTT show 50 to 99 kbps.
                        // CDMA below gives 14 to 63.
                        speedIncrement = random.nextInt(50) + 50;
                        SpeedNetwork = String.valueOf(speedIncrement) + " kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        speedIncrement = random.nextInt(50) + 50;
                        SpeedNetwork = String.valueOf(speedIncrement) + " kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        speedIncrement = random.nextInt(50) + 14;
                        SpeedNetwork = String.valueOf(speedIncrement) + " kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        // EVDO_0 gives 400 to 999 kbps and EVDO_A gives 600 to 1399. Both fit
                        // under the 1800 scale chosen for kbps labels.
                        speedIncrement = random.nextInt(600) + 400;
                        SpeedNetwork = String.valueOf(speedIncrement) + " kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        speedIncrement = random.nextInt(800) + 600;
                        SpeedNetwork = String.valueOf(speedIncrement) + " kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        // UMTS gives 400 to 699 Kbps. HSPA below gives 700 to 1699 Kbps, which is
                        // still under the 1800 scale.
                        speedIncrement = random.nextInt(300) + 400;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        // HSDPA gives 2 to 13 Mbps and HSUPA gives 1 to 22 Mbps, both on the 100
                        // scale.
                        speedIncrement = random.nextInt(12) + 2;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        speedIncrement = random.nextInt(22) + 1;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        speedIncrement = random.nextInt(1000) + 700;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        speedIncrement = random.nextInt(1) + 25;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        speedIncrement = random.nextInt(1) + 5;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        speedIncrement = random.nextInt(1) + 1;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        // HSPAP gives 10 to 19 Mbps, NR gives 15 to 24 and LTE gives 10 to 17. A
                        // subtype missing from this switch leaves SpeedNetwork empty.
                        speedIncrement = random.nextInt(10) + 10;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        speedIncrement = random.nextInt(10) + 15;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        speedIncrement = random.nextInt(8) + 10;
                        SpeedNetwork = String.valueOf(speedIncrement) + " Mbps";
                        break;

                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                // In this branch the speed is the real Wi-Fi link speed in Mbps, not a random
                // pick.
                WifiManager m_wm = (WifiManager) getApplicationContext().getSystemService(getApplicationContext().WIFI_SERVICE);
                WifiInfo wifiInfo = m_wm.getConnectionInfo();

                if (wifiInfo != null) {
                    SpeedNetwork = String.valueOf(wifiInfo.getLinkSpeed());
                }
                // If wifiInfo is null, the text becomes " Mbps". Splitting that gives an empty
                // first part, Float.valueOf("") throws, and the catch leaves the gauge unchanged.
                SpeedNetwork = SpeedNetwork + " Mbps";
                break;
            default:
                break;
        }
        try {
            // Worked example: "14 Mbps" splits into "14" and "Mbps", giving value 14.0 on a 100
            // scale. An empty SpeedNetwork splits into one empty part, the parse throws, and the
            // gauge keeps its previous value, unit and scale.
            String[] arrOfStr = SpeedNetwork.split(" ");

            float Value;
            String typeS;

            Value = Float.valueOf(arrOfStr[0]);
            typeS = arrOfStr[1];

            speedBar.setCurrentValues(Value);
            speedBar.setUnit(typeS);


            // Every kbps label, whatever its case, gets an 1800 scale; Mbps labels get 100.
            if (typeS.equalsIgnoreCase("Kbps"))
                speedBar.setMaxValues(1800);
            else
                speedBar.setMaxValues(100);
        } catch (Exception e) {
        }
        // The label is the platform's subtype name for the active network, for example LTE, shown
        // as it comes.
        String networkLabel = activeNetwork.getSubtypeName();
        networkText.setText(networkLabel);
//kiểm tra mạng
        Drawable icons= getResources().getDrawable(R.drawable.i_3g);
        ConnectivityManager constion = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworki = constion.getActiveNetworkInfo();
        // A third query of the active network supplies the subtype used to pick the icon.
        int networkSubTyper = activeNetworki.getSubtype();

        // The grade is kept as a string and compared with equals. For grade "0", which covers
        // TD_SCDMA, UNKNOWN and any unlisted subtype, no branch below matches, so the icon stays
        // the i_3g drawable loaded first.
        String grade = "0";



        if(networkSubTyper == TelephonyManager.NETWORK_TYPE_NR) {
            grade = "5";
        } else {
            switch (networkSubTyper) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN: {
                    grade = "2";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_UMTS: {
                    grade = "3";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_LTE: {
                    grade = "4";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default: {
                    grade = "0";
                }
            }
        }

        if (grade.equals("2")) {
            icons = getResources().getDrawable(R.drawable.i_2g);
        } else if (grade.equals("3")) {
            icons = getResources().getDrawable(R.drawable.i_3g);
        } else if (grade.equals("4")) {
            icons = getResources().getDrawable(R.drawable.i_4g);
        } else if (grade.equals("5")) {
            icons = getResources().getDrawable(R.drawable.i_5g);
        }
        signalIcon.setImageDrawable(icons);
        try {
            // The listener is created once and registered for signal strengths on each mobile
            // pass. Any failure here is swallowed, and the dBm text then keeps its last value.
            if (signalListener == null) signalListener = new SignalListener();
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(getApplicationContext().TELEPHONY_SERVICE);
            // This runs on every refresh pass while on mobile data; registering the same
            // SignalListener again keeps a single registration.
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (Exception e) {
        }
    }

    /**
     * Redraws the header for Wi-Fi. It stops mobile signal updates, scales the gauge to the link
     * speed, shows the network name and a Wi-Fi icon, and writes the RSSI as the dBm figure and
     * quality label. Any exception ends the pass with whatever has been drawn so far.
     */
    public final void updateWifiInfo() {
        try {
            // The mobile signal listener stops, so it no longer writes over the Wi-Fi dBm text.
            if (signalListener != null) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(getApplicationContext().TELEPHONY_SERVICE);
                telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
            }
            WifiManager m_wm = (WifiManager) getApplicationContext().getSystemService(getApplicationContext().WIFI_SERVICE);
            WifiInfo wifiInfo = m_wm.getConnectionInfo();
            String bitsSpeed = "Mbps";
            // The scale is the first bracket above the speed. Worked example: 54 Mbps goes on 150,
            // 150 on 250, 433 on 550 and 866 on 1250.
            if (wifiInfo.getLinkSpeed() < 100) {
                speedBar.setMaxValues(150);
                speedBar.setCurrentValues(Float.valueOf(wifiInfo.getLinkSpeed() + ""));
            } else if (wifiInfo.getLinkSpeed() < 200) {
                speedBar.setMaxValues(250);
                speedBar.setCurrentValues(Float.valueOf(wifiInfo.getLinkSpeed() + ""));
            } else if (wifiInfo.getLinkSpeed() < 500) {
                speedBar.setMaxValues(550);
                speedBar.setCurrentValues(Float.valueOf(wifiInfo.getLinkSpeed() + ""));
            } else if (wifiInfo.getLinkSpeed() < 1000) {
                speedBar.setMaxValues(1250);
                speedBar.setCurrentValues(Float.valueOf(wifiInfo.getLinkSpeed() + ""));
            } else {
                // From 1000 Mbps up the value switches to Gbps on a 0..5 scale. Worked example:
                // 1200 / 1000 gives 1.2 Gbps.
                Float l1 = Float.valueOf(wifiInfo.getLinkSpeed() + "");
                Float l2 = l1 / 1000.00f;
                speedBar.setMaxValues(5f);
                speedBar.setCurrentValues(l2);
                bitsSpeed = "Gbps";
            }
            speedBar.setUnit(bitsSpeed);
            // A name containing "SSID" or "ssid", such as the placeholder the platform returns
            // when the name is withheld, is shown as "Wifi". A network whose real name contains
            // those letters is also shown as "Wifi".
            if(!wifiInfo.getSSID().contains("SSID") && !wifiInfo.getSSID().contains("ssid"))
            networkText.setText(wifiInfo.getSSID());
            else
                networkText.setText("Wifi");
            Drawable iconDrawable = getResources().getDrawable(R.drawable.conn_wifi_1);
            signalIcon.setImageDrawable(iconDrawable);
            // The RSSI comes from a fresh getConnectionInfo call, not from wifiInfo above. It is
            // written raw, with no offset, unlike the mobile path.
            int wifiDbm = m_wm.getConnectionInfo().getRssi();
            dbmText.setText(wifiDbm + " " + "dbm");
            NetworkUtils.showSignalQuality(wifiDbm, detailText);
        } catch (Exception e) {
        }
    }

    /**
     * Resets the header when nothing is connected. The gauge value goes to 0 with unit Mbps, but
     * its maximum scale keeps whatever the last pass set.
     */
    public final void showNoConnection() {
        Drawable iconDrawable = getResources().getDrawable(R.drawable.i_nullcon);
        signalIcon.setImageDrawable(iconDrawable);
        networkText.setText("No Connection !");
        speedBar.setCurrentValues(0f);
        speedBar.setUnit("Mbps");
        detailText.setText("");
        dbmText.setText("0");
    }

    /**
     * Code 200 is the value onRequestPermissionsResult checks, so both have to change together.
     */
    public final void requestLocationPermission() {
        y.b_2.c(this, locationPermissions, 200);
    }

    /**
     * Assigned once in onCreate. initBilling, onResume, acknowledgePurchase and launchBillingFlow
     * all read it from this field.
     */
    public com.android.billingclient.api.a_2 billingClient;

    /**
     * Starts the billing connection with stateListener as its callback. When the connection result
     * code is 0, the callback builds a query for the single in-app product remove_ads and sends
     * the details to ProductDetailsHandler. Early states call stateListener at once; a successful
     * bind leaves the callback to arrive later.
     */
    public final void initBilling() {
        com.android.billingclient.api.a_2 client = billingClient;

        // Khởi tạo kết nối
        x1.b_2 stateListener = new x1.b_2() {
            @Override
            public final void a(com.android.billingclient.api.c_2 billingResult) {
                if (billingResult.a == 0) {  // if success connect
                    com.android.billingclient.api.e_2.b_2.a_2 productBuilder =
                            new com.android.billingclient.api.e_2.b_2.a_2();
                    // The product is fixed here: id remove_ads with type inapp.
                    productBuilder.a = "remove_ads";
                    productBuilder.b = "inapp";
                    com.android.billingclient.api.e_2.b_2 product =
                            new com.android.billingclient.api.e_2.b_2(productBuilder);
                    l6.l_2<com.android.billingclient.api.e_2.b_2> productsList = new l6.l_2<>(product);

                    com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
                    if (productsList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    // Types other than play_pass_subs are collected. More than one distinct type
                    // throws, so every product in one query must share a type.
                    HashSet<String> productTypes = new HashSet<>();
                    i_2 productIterator = (i_2) productsList.h_4();
                    // the iterator's flag is set once the single product has been read
                    while (!productIterator.g) {
                        com.android.billingclient.api.e_2.b_2 item =
                                (com.android.billingclient.api.e_2.b_2) productIterator.next();
                        if (!"play_pass_subs".equals(item.b)) {
                            productTypes.add(item.b);
                        }
                    }
                    if (productTypes.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    // paramsBuilder.a receives the list as converted by d4_2.o.
                    paramsBuilder.a = d4_2.o(productsList);
                    com.android.billingclient.api.e_2 params = new com.android.billingclient.api.e_2(paramsBuilder);

                    // Lấy dữ liệu sản phẩm
                    com.android.billingclient.api.a_2 queryClient = billingClient;
                    ProductDetailsHandler detailsListener = new ProductDetailsHandler(MainActivity.this);
                    ArrayList emptyList;
                    // Each failure branch ends by passing an empty list to detailsListener, so the
                    // handler is called with no products rather than left waiting. Only a non-null
                    // return from R skips that call and returns at once.
                    if (!queryClient.N()) {
                        queryClient.l.j(androidx.activity.o_2.h(2, 7, f_2.j));
                        emptyList = new ArrayList<>();
                    } else if (!queryClient.v) {
                        u_2.e("BillingClient", "Querying product details is not supported.");
                        queryClient.l.j(androidx.activity.o_2.h(20, 7, f_2.o));
                        emptyList = new ArrayList<>();
                    } else {
                        if (queryClient.R(new x1.l_2(queryClient, params, detailsListener), 30000L,
                                new x1.m_2(queryClient, 0, detailsListener), queryClient.O()) != null) {
                            return;
                        }
                        com.android.billingclient.api.c_2 resultError = queryClient.P();
                        queryClient.l.j(androidx.activity.o_2.h(25, 7, resultError));
                        emptyList = new ArrayList<>();
                    }
                    detailsListener.a(emptyList);
                }
            }
        };

        // When N() is true, the setup below is skipped, the message says the connection is valid,
        // and stateListener runs at once with f_2.i.
        if (client.N()) {
            u_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.l.k(androidx.activity.o_2.k(6));
            stateListener.a(f_2.i);
            return;
        }
        // State 1 is set just below while binding. A second call during that time returns at once
        // with f_2.d and starts no new bind.
        if (client.g == 1) {
            u_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            client.l.j(androidx.activity.o_2.h(37, 6, f_2.d));
            stateListener.a(f_2.d);
            return;
        }
        // State 3 is refused with f_2.j, and no bind is attempted.
        if (client.g == 3) {
            u_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            client.l.j(androidx.activity.o_2.h(38, 6, f_2.j));
            stateListener.a(f_2.j);
            return;
        }

        // The state is set to 1 before the bind. Every failure path below sets it back to 0, so a
        // later initBilling can try again.
        client.g = 1;
        // register the purchase broadcast receiver only once
        x1.k_2 broadcastManager = client.j;
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        x1.j_2 receiver = (x1.j_2) broadcastManager.i;
        Context receiverContext = (Context) broadcastManager.h;
        // receiver.c records whether the receiver is registered. It is set after the first
        // registration, so repeated calls do not register the same receiver twice.
        if (!receiver.c) {
            receiverContext.registerReceiver((x1.j_2) receiver.d.i, filter);
            receiver.c = true;
        }
        u_2.d("BillingClient", "Starting in-app billing setup.");
        // client.n is built with stateListener and is passed to bindService as its connection.
        client.n = new x1.f_2(client, stateListener);

        int responseCode = 1;
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Only the first service that resolves for this action is tried.
        List<ResolveInfo> intentServices = client.k.getPackageManager().queryIntentServices(intent, 0);
        if (intentServices != null && !intentServices.isEmpty()) {
            ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                // The service must belong to com.android.vending and must have a class name before
                // an explicit intent is built for it.
                if ("com.android.vending".equals(packageName) && className != null) {
                    ComponentName component = new ComponentName(packageName, className);
                    Intent explicitServiceIntent = new Intent(intent);
                    explicitServiceIntent.setComponent(component);
                    explicitServiceIntent.putExtra("playBillingLibraryVersion", client.h);
                    // On a successful bind the method returns without calling stateListener.
                    if (client.k.bindService(explicitServiceIntent, client.n, 1)) {
                        u_2.d("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    u_2.e("BillingClient", "Connection to Billing service is blocked.");
                    // Worked failure codes: 39 when bindService returns false, 40 when the
                    // resolved package is wrong or the class name is null, 41 when no service
                    // resolves. The code stays 1 when the first match has no serviceInfo.
                    responseCode = 39;
                } else {
                    u_2.e("BillingClient", "The device doesn't have valid Play Store.");
                    responseCode = 40;
                }
            }
        } else {
            responseCode = 41;
        }
        // Every failure ends here: the state goes back to 0, the code is logged, and stateListener
        // receives f_2.c.
        client.g = 0;
        u_2.d("BillingClient", "Billing service unavailable on device.");
        client.l.j(androidx.activity.o_2.h(responseCode, 6, f_2.c));
        stateListener.a(f_2.c);
    }

    public ArrayList productList;
    /**
     * Set in onCreate. launchBillingFlow uses it as the activity that reads the intent extras and
     * starts ProxyBillingActivity.
     */
    public MainActivity mainActivity;


    @Override
    public final void onPause() {
        // This stops the refresh loop whenever the screen leaves the foreground, including after
        // the navigation paths that already removed it.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the refresh loop that onPause (or a button that left the screen) stopped.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
        com.android.billingclient.api.a_2 client = billingClient;
        // Only in-app purchases are queried, matching the inapp type of the remove_ads product.
        String skuType = "inapp";
        PurchasesQueryListener responseListener = new PurchasesQueryListener(this);
        // When N() is false, responseListener gets f_2.j with b_2.k right away, and no query is
        // submitted.
        if (!client.N()) {
            client.l.j(androidx.activity.o_2.h(2, 9, f_2.j));
            responseListener.a(f_2.j, com.google.android.gms.internal.play_billing.b_2.k);
            return;
        }
        if (TextUtils.isEmpty(skuType)) {
            u_2.e("BillingClient", "Please provide a valid product type.");
            client.l.j(androidx.activity.o_2.h(50, 9, f_2.e));
            responseListener.a(f_2.e, com.google.android.gms.internal.play_billing.b_2.k);
            return;
        }
        // A null Future means the query was not submitted. The error from P() is then logged and
        // passed to responseListener with b_2.k.
        Future future = client.R(new x1.u_2(client, skuType, responseListener), 30000L,
                new r_2(client, 0, responseListener), client.O());
        if (future == null) {
            com.android.billingclient.api.c_2 resultError1 = client.P();
            client.l.j(androidx.activity.o_2.h(25, 9, resultError1));
            responseListener.a(resultError1, com.google.android.gms.internal.play_billing.b_2.k);
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // optBoolean defaults to true, so a purchase with no "acknowledged" field counts as
        // acknowledged and is skipped.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            com.android.billingclient.api.a_2 client = billingClient;
            JSONObject purchaseJson = purchase.c;
            // Token can be from JSON purchase data
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            // optString returns an empty string, not null, when neither key exists. A missing
            // token therefore reaches the isEmpty branch below.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            x1.a_2 acknowledgePurchaseParams = new x1.a_2();
            acknowledgePurchaseParams.a = purchaseToken;
            AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);

            com.android.billingclient.api.c_2 result;
            int logCode;
            // The first failing check picks the result: N() false gives f_2.j (code 2), an empty
            // token gives f_2.g (26), and r false gives f_2.b (27). A refused submission gives P()
            // (25). Each failure is logged and passed to acknowledgeListener.
            if (!client.N()) {
                result = f_2.j;
                logCode = 2;
            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                u_2.e("BillingClient", "Please provide a valid purchase token.");
                result = f_2.g;
                logCode = 26;
            } else if (!client.r) {
                result = f_2.b;
                logCode = 27;
            } else {
                // A non-null Future returns without calling acknowledgeListener here.
                if (client.R(new x1.n_2(client, acknowledgePurchaseParams, acknowledgeListener), 30000L,
                        new x1.o_2(client, 0, acknowledgeListener), client.O()) != null) {
                    return;
                }
                result = client.P();
                logCode = 25;
            }
            client.l.j(androidx.activity.o_2.h(logCode, 3, result));
            acknowledgeListener.a(result);
        }
    }




    /**
     * Builds purchase parameters for one product and opens the purchase screen. It validates the
     * product's offer token, type and package name, builds a launch bundle, runs the request with
     * a 5-second limit, and starts ProxyBillingActivity with the returned BUY_INTENT. Any failure
     * is logged and posted to the client's handler as a result.
     */
    public final void launchBillingFlow(com.android.billingclient.api.d_2 productDetails) {

        com.android.billingclient.api.b_2.a_2.a_3 billingParams = new com.android.billingclient.api.b_2.a_2.a_3();
        billingParams.a = productDetails;
        // The offer token comes from productDetails.a(). If that returns null, the token stays
        // null and the check below throws a NullPointerException before anything is sent.
        if (productDetails.a() != null) {
            billingParams.b = productDetails.a().a;
        }
        if (billingParams.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (billingParams.b == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        com.android.billingclient.api.b_2.a_2 productParams = new com.android.billingclient.api.b_2.a_2(billingParams);
        // The list is built from the one productParams. The type and package-name loops below
        // compare every entry with the first and let play_pass_subs entries differ.
        l6.l_2<com.android.billingclient.api.b_2.a_2> singleProduct = new l6.l_2<>(productParams);
        ArrayList<com.android.billingclient.api.b_2.a_2> products = new ArrayList<>(singleProduct);
        boolean hasProducts = !products.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        com.android.billingclient.api.b_2.a_2 firstParams = products.get(0);
        for (int i = 0; i < products.size(); i++) {
            com.android.billingclient.api.b_2.a_2 params = products.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                com.android.billingclient.api.d_2 details = params.a;
                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = firstParams.a.b.optString("packageName");
        for (com.android.billingclient.api.b_2.a_2 params : products) {
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !packageName.equals(params.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        com.android.billingclient.api.b_2 billingFlowParams = new com.android.billingclient.api.b_2();
        // a is true when the first product's JSON has a non-empty packageName. That also makes
        // hasExtraParams true below, so client.q must be true for the launch to go ahead.
        billingFlowParams.a = hasProducts && !products.get(0).a.b.optString("packageName").isEmpty();
        billingFlowParams.b = null;
        billingFlowParams.c = null;
        // With no old purchase token or id and no external transaction id set, both flags are
        // false and the check passes.
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // No subscription replacement is set: token and id stay null and both mode fields stay 0,
        // so no prorationMode key is added later.
        com.android.billingclient.api.b_2.b_3 updateParams = new com.android.billingclient.api.b_2.b_3();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.d = 0;
        updateParams.b = null;
        billingFlowParams.d = updateParams;
        // f is an empty list, so skuDetailsList below is empty, skuDetails is null, and the bundle
        // is built from the product branch.
        billingFlowParams.f = new ArrayList<>();
        billingFlowParams.g = false;
        billingFlowParams.e = d4_2.o(products);

        // Show dialg for bought
        com.android.billingclient.api.a_2 client = billingClient;
        Activity activity = mainActivity;
        boolean ready = client.N();
        Handler mainHandler = client.i;
        com.android.billingclient.api.c_2 result;
        e3_2 logEntry;
        // When N() is false, nothing is launched. f_2.j is logged with code 2 and posted to the
        // handler.
        if (!ready) {
            result = f_2.j;
            logEntry = androidx.activity.o_2.h(2, 2, result);
        } else {
            ArrayList skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(billingFlowParams.f);
            d4_2 productParamsList = billingFlowParams.e;
            Iterator skuIterator = skuDetailsList.iterator();
            SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
            Iterator productIterator = productParamsList.iterator();
            com.android.billingclient.api.b_2.a_2 firstProduct =
                    (com.android.billingclient.api.b_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
            if (skuDetails != null) {
                throw null;
            }
            com.android.billingclient.api.d_2 firstDetails = firstProduct.a;
            String productId = firstDetails.c;
            String productType = firstDetails.d;
            // A subscription product needs client.o. This method's inapp products skip that check.
            if (productType.equals("subs") && !client.o) {
                u_2.e("BillingClient", "Current client doesn't support subscriptions.");
                result = f_2.l;
                logEntry = androidx.activity.o_2.h(9, 2, result);
            } else {
                com.android.billingclient.api.b_2.b_3 flowUpdate = billingFlowParams.d;
                boolean hasExtraParams = !(billingFlowParams.b == null && billingFlowParams.c == null
                        && flowUpdate.b == null && flowUpdate.c == 0 && flowUpdate.d == 0
                        && !billingFlowParams.a && !billingFlowParams.g);
                if (hasExtraParams && !client.q) {
                    u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    result = f_2.f;
                    logEntry = androidx.activity.o_2.h(18, 2, result);
                } else if (skuDetailsList.size() > 1 && !client.u) {
                    u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    result = f_2.m;
                    logEntry = androidx.activity.o_2.h(19, 2, result);
                } else if (productParamsList.isEmpty() || client.v) {
                    int logCode;
                    launch: {
                        Callable callable;
                        // When client.q is true, the full bundle and x1.p_2 are used. Otherwise
                        // q_2 gets only the product id and type.
                        if (client.q) {
                            boolean pendingPurchasesEnabled = client.r;
                            boolean alternativeBillingEnabled = client.y;
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", client.h);
                            com.android.billingclient.api.b_2.b_3 subscriptionUpdate = billingFlowParams.d;
                            int replacementMode = subscriptionUpdate.d;
                            // A non-zero d takes priority over c for the prorationMode key. With
                            // both 0, as built above, the key is left out.
                            if (replacementMode != 0) {
                                bundle.putInt("prorationMode", replacementMode);
                            } else {
                                int prorationMode = subscriptionUpdate.c;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                            }
                            if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                bundle.putString("accountId", billingFlowParams.b);
                            }
                            if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                            }
                            if (billingFlowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(billingFlowParams.d.a)) {
                                bundle.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(billingFlowParams.d.b)) {
                                bundle.putString("originalExternalTransactionId", billingFlowParams.d.b);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (pendingPurchasesEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (alternativeBillingEnabled) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuDetailsIterator = skuDetailsList.iterator();
                                if (skuDetailsIterator.hasNext()) {
                                    skuDetailsIterator.next();
                                    throw null;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    if (1 < skuDetailsList.size()) {
                                        skuDetailsList.get(1);
                                        throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                // For each product the offer token is always added, while the
                                // details token and serialized doc id are added only when
                                // non-empty. Products from index 1 on go into additionalSkus.
                                // Worked example: with one product, offerTokens has one entry and
                                // both additional lists stay empty, so their keys are left out.
                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                ArrayList<String> offerTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                for (int i = 0; i < productParamsList.size(); i++) {
                                    com.android.billingclient.api.b_2.a_2 params =
                                            (com.android.billingclient.api.b_2.a_2) productParamsList.get(i);
                                    com.android.billingclient.api.d_2 details = params.a;
                                    if (!details.f.isEmpty()) {
                                        detailsTokens.add(details.f);
                                    }
                                    offerTokens.add(params.b);
                                    String serializedDocId = details.g;
                                    if (!TextUtils.isEmpty(serializedDocId)) {
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (i > 0) {
                                        additionalSkus.add(((com.android.billingclient.api.b_2.a_2) productParamsList.get(i)).a.c);
                                        additionalSkuTypes.add(((com.android.billingclient.api.b_2.a_2) productParamsList.get(i)).a.d);
                                    }
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // The product branch always adds SKU_OFFER_ID_TOKEN_LIST, so it needs
                            // client.s. Without it the launch ends with f_2.n and code 21.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.s) {
                                result = f_2.n;
                                logCode = 21;
                                break launch;
                            }
                            if (skuDetails != null) {
                                throw null;
                            }
                            com.android.billingclient.api.d_2 launchDetails = firstProduct.a;
                            boolean hasSkuPackageName;
                            // hasSkuPackageName comes from the first product's packageName and
                            // takes part in choosing API version 15 below.
                            if (!TextUtils.isEmpty(launchDetails.b.optString("packageName"))) {
                                bundle.putString("skuPackageName", launchDetails.b.optString("packageName"));
                                hasSkuPackageName = true;
                            } else {
                                hasSkuPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            // A PROXY_PACKAGE extra on this activity's intent is passed on, with
                            // that package's versionName, or "package not found" when it is not
                            // installed.
                            Intent activityIntent = activity.getIntent();
                            if (activityIntent == null) {
                                u_2.e("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                try {
                                    bundle.putString("proxyPackageVersion",
                                            client.k.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // pick the highest billing API version the client supports
                            int apiVersion = client.v && !productParamsList.isEmpty() ? 17
                                    : client.t && hasSkuPackageName ? 15 : client.r ? 9 : 6;
                            // Worked example: with client.v true and one product, the version is
                            // 17. With v false, t true and a package name, it is 15. Otherwise r
                            // gives 9, and else 6.
                            callable = new x1.p_2(client, apiVersion, productId, productType, billingFlowParams, bundle);
                        } else {
                            callable = new q_2(client, productId, productType);
                        }
                        // The request runs with a 5000 ms limit, and results are posted on
                        // mainHandler. If R returns null, future.get throws a
                        // NullPointerException, which the outer catch turns into f_2.j with code
                        // 5.
                        Future future = client.R(callable, 5000L, null, mainHandler);
                        Exception timeoutException;
                        timeout: {
                            try {
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = u_2.a(response, "BillingClient");
                                    String debugMessage = u_2.c(response, "BillingClient");
                                    // A non-zero response code is logged with code 3 and posted as
                                    // its own result, and the method returns before the shared
                                    // logging at the end.
                                    if (responseCode != 0) {
                                        u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        com.android.billingclient.api.c_2 errorResult = new com.android.billingclient.api.c_2();
                                        errorResult.a = responseCode;
                                        errorResult.b = debugMessage;
                                        client.l.j(androidx.activity.o_2.h(3, 2, errorResult));
                                        if (Thread.interrupted()) {
                                            return;
                                        }
                                        mainHandler.post(new x1.t_2(client, 0, errorResult));
                                        return;
                                    }
                                    // On success, ProxyBillingActivity is started with the
                                    // BUY_INTENT from the response, and the method returns with no
                                    // result posted here.
                                    Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(proxyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    // Timeout and cancellation leave through this label to the
                                    // f_2.k result with code 4. Any other exception becomes f_2.j
                                    // with code 5.
                                    timeoutException = e;
                                    break timeout;
                                }
                            } catch (Exception e) {
                                u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                result = f_2.j;
                                logCode = 5;
                                break launch;
                            }
                            return;
                        }
                        u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
                        result = f_2.k;
                        logCode = 4;
                    }
                    logEntry = androidx.activity.o_2.h(logCode, 2, result);
                } else {
                    u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    result = f_2.o;
                    logEntry = androidx.activity.o_2.h(20, 2, result);
                }
            }
        }
        // Each early failure reaches this point: its entry is logged and its result is posted to
        // mainHandler. The post is skipped if the thread was interrupted, and Thread.interrupted
        // also clears that flag.
        client.l.j(logEntry);
        if (!Thread.interrupted()) {
            mainHandler.post(new x1.t_2(client, 0, result));
        }
    }
}
