/*
 * Shows live connection details and a rolling line chart of signal readings, refreshed once a
 * second. onCreate registers a SignalListener for telephony signal updates and starts refreshTask,
 * which reposts itself through handler and on each tick picks the Wi‑Fi path, the mobile path or
 * the no-connection view. Both update paths append a clock label and a reading, trim both lists to
 * the newest maxPoints entries, and rebuild the chart from signalHistory through buildChartData.
 * The signalStrength field is shared state: the listener writes it and the mobile path reads it on
 * each tick. A native ad is requested unless the stored purchase flags rule it out.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import app.wifi.ui.ChartNativeAdListener;
import helpers.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class I_Chartsignal extends e.d_2 {
    public LineChart chart;

    /**
     * Readings plotted on the chart, oldest first; each update path appends one and drops the
     * oldest once there are more than maxPoints, so the chart holds at most 8 points with x values
     * 0 to 7.
     */
    public ArrayList<Float> signalHistory;
    /**
     * Clock strings in HH:mm:ss, one per tick; the x-axis formatter looks them up by point index,
     * so entry i labels the point at x = i.
     */
    public ArrayList<String> timeLabels;
    public final int maxPoints = 8;
    public SignalListener listener;
    /**
     * Latest value from SignalListener, read by updateMobileInfo on each tick; it stays 0 until
     * the first signal callback arrives.
     */
    public int signalStrength = 0;

    public final int refreshDelay = 1000; // 1 second
    /**
     * Built in the constructor so it can refer to itself when rescheduling; it must not run before
     * handler is assigned in onCreate, because its finally block posts through handler.
     */
    public final Runnable refreshTask;
    public android.os.Handler handler;

    public I_Chartsignal() {
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // An exception in any update still reaches the finally block, so the one-second
                // loop keeps going until removeCallbacks is called.
                try {
                    if (NetworkUtils.isConnected(getApplicationContext())) {
                        // A Wi‑Fi connection takes the Wi‑Fi path; every other connected type is
                        // treated as mobile.
                        if (NetworkUtils.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                            updateWifiInfo();
                        } else {

                            updateMobileInfo();
                        }
                    } else {
                        showNoConnection();

                    }

                } finally {
                    // Schedule next update
                    handler.postDelayed(refreshTask, refreshDelay);
                }
            }
        };
    }

    @Override
    public final void onBackPressed() {
        try {

            // Stops the one-second loop before going to MainActivity so no further updates are
            // posted for this screen.
            handler.removeCallbacks(refreshTask);

        } catch (Exception e) {
        }
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // Rotation or the system can end this screen without the back key or button, so the loop
        // and the signal listener are released here too.
        handler.removeCallbacks(refreshTask);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ichartsignal);

        timeLabels = new ArrayList<>();
        chart = findViewById(R.id.chart1);
        signalHistory = new ArrayList<>();

        // The listener is registered before the first tick so signalStrength can start receiving
        // values; until a callback arrives the mobile path plots 0.
        listener = new SignalListener();
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        // handler has to exist before refreshTask.run(), since that first run ends by posting the
        // next tick through it.
        handler = new android.os.Handler();
        // Runs the first update directly on the main thread; later ticks come from
        // handler.postDelayed every refreshDelay milliseconds.
        refreshTask.run();

        View back = findViewById(R.id.imageView15);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    handler.removeCallbacks(refreshTask);

                } catch (Exception e) {
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);

            }
        });


        // Ads load only when Premium is 0 and isRemoveAd is false; if isRemoveAd is true the
        // template view is hidden, and a nonzero Premium skips both branches, leaving the template
        // as the layout defines it.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);

        int premium = prefs.getInt("Premium", 0);
        if (premium == 0) {
            // if user not purchased any product then check for this adremove purchased or not
            boolean removead = prefs.getBoolean("isRemoveAd", false);
            if (!removead) {
                MobileAds.a(this);
                n3.d_2.a_2 builder = new n3.d_2.a_2(this, "ca-app-pub-0000000000000000/0000000001");


                builder.b(new ChartNativeAdListener(this));


                // A RemoteException while setting the ad options is logged and loading continues
                // with the builder as it is.
                try {
                    builder.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    p20.h("Failed to specify native ad options", e);
                }



                n3.d_2 adLoader = builder.a();
                n3.e_2.a_2 requestBuilder = new n3.e_2.a_2();
                n3.e_2 adRequest = new n3.e_2(requestBuilder);
                adLoader.a(adRequest);

            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView temp = findViewById(R.id.my_template);
                temp.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Mobile path: reads SIM state, carrier, network subtype and country into the views, appends
     * the current signalStrength to the history and redraws. The whole body sits in a catch-all,
     * so a failure such as a missing NetworkInfo abandons this tick silently and the next tick
     * tries again.
     */
    public final void updateMobileInfo() {


        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            // With no SIM the mobile details cannot be read, so the no-connection view is shown
            // and no point is added.
            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                showNoConnection();
            } else {
                String carrierName = telephonyManager.getNetworkOperatorName();
                ConnectivityManager connec = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                String networkType = networkInfo.getSubtypeName();
                String countryCode = telephonyManager.getSimCountryIso();

                TextView textView30 = findViewById(R.id.textView30);

                textView30.setText("" + networkType);
                textView30.setVisibility(View.VISIBLE);


                TextView textView37 = findViewById(R.id.textView37);

                textView37.setText("Country : " + countryCode);
                textView37.setVisibility(View.VISIBLE);


                TextView textView38 = findViewById(R.id.textView38);

                textView38.setText("" + carrierName);
                textView38.setVisibility(View.VISIBLE);


                // The gateway, lease and speed rows are filled only on the Wi‑Fi path, so they are
                // emptied and hidden here.
                TextView textView41 = findViewById(R.id.textView41);
                textView41.setText("");
                textView41.setVisibility(View.GONE);

                TextView textView45 = findViewById(R.id.textView45);
                textView45.setText("");
                textView45.setVisibility(View.GONE);

                TextView textView47 = findViewById(R.id.textView47);
                textView47.setText("");
                textView47.setVisibility(View.GONE);

                Calendar now = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                String timeLabel = formatter.format(now.getTime());
                // Keeps only the newest maxPoints labels: on the ninth tick the size reaches 9,
                // index 0 is removed and 8 remain.
                timeLabels.add(timeLabel);
                int size = timeLabels.size();
                if (size > maxPoints) {
                    timeLabels.remove(0);
                }

                // The int is turned into a float through its text form, e.g. 85 becomes 85.0f.
                signalHistory.add(Float.parseFloat(String.valueOf(signalStrength)));
                if (signalHistory.size() > maxPoints) {
                    signalHistory.remove(0);
                }

                // Create chart data
                q2.g_2 lineData = buildChartData();

                // Set data to chart
                chart.setData(lineData);

                // Refresh the chart
                chart.invalidate();

                // Customize chart appearance
                chart.getDescription().e = "";
                chart.setBackgroundColor(Color.WHITE);
                chart.setDrawGridBackground(false);
                chart.setContentDescription("");
                p2.e_2 l = chart.getLegend();
                l.t = false;
                l.g = 3;
                l.f = 2;
                l.h = 1;
                l.i = false;

                chart.getAxisRight().n = true;
                p2.a_2 yAxis = chart.getAxisLeft();
                yAxis.n = true;
                yAxis.p = true;
                p2.h_2 xAxis = chart.getXAxis();
                xAxis.y = 3;
                xAxis.x = 45f;
                xAxis.e = new r2.b_2() {

                    @Override
                    public String a(float value) {
                        // The chart passes float x positions; 2.7 truncates to index 2, while -0.5
                        // is rejected by the value check even though its cast would give 0, so
                        // positions outside the list get an empty label.
                        int index = (int) value;
                        if (value >= 0 && index < timeLabels.size()) {
                            return timeLabels.get(index);
                        }
                        return "";
                    }
                };


            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the first row with a no-connection message and empties and hides the other detail
     * rows; the chart is not touched, so the last plotted points stay visible.
     */
    public final void showNoConnection() {
        TextView textView30 = findViewById(R.id.textView30);

        textView30.setText("No Connection internet");


        TextView textView37 = findViewById(R.id.textView37);
        textView37.setText("");
        textView37.setVisibility(View.GONE);


        TextView textView38 = findViewById(R.id.textView38);
        textView38.setText("");
        textView38.setVisibility(View.GONE);

        TextView textView41 = findViewById(R.id.textView41);
        textView41.setText("");
        textView41.setVisibility(View.GONE);

        TextView textView45 = findViewById(R.id.textView45);
        textView45.setText("");
        textView45.setVisibility(View.GONE);

        TextView textView47 = findViewById(R.id.textView47);
        textView47.setText("");
        textView47.setVisibility(View.GONE);
    }

    /**
     * Wi‑Fi path: fills the views from the current WifiInfo and DhcpInfo, then plots the RSSI
     * through the same trim-and-rebuild steps as the mobile path.
     */
    public final void updateWifiInfo() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        String timeLabel = formatter.format(now.getTime());
        timeLabels.add(timeLabel);
        int size = timeLabels.size();
        if (size > maxPoints) {
            timeLabels.remove(0);
        }

        // The type is checked again here; if it is no longer Wi‑Fi the no-connection view is shown
        // instead of the details.
        if (NetworkUtils.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo;
            wifiInfo = wifimanager.getConnectionInfo();
            String name = wifiInfo.getSSID();
            String macAddress = wifiInfo.getBSSID();
            TextView textView30 = findViewById(R.id.textView30);

            textView30.setText("" + name);


            TextView textView37 = findViewById(R.id.textView37);

            textView37.setText("BSSID : " + macAddress);
            textView37.setVisibility(View.VISIBLE);


            TextView textView38 = findViewById(R.id.textView38);

            // formatIpAddress turns the int IPv4 address held by WifiInfo into dotted text.
            textView38.setText("IP : " + Formatter.formatIpAddress(wifiInfo.getIpAddress()));
            textView38.setVisibility(View.VISIBLE);


            TextView textView41 = findViewById(R.id.textView41);
            textView41.setText("Gateway : " + Formatter.formatIpAddress(wifimanager.getDhcpInfo().gateway));
            textView41.setVisibility(View.VISIBLE);

            TextView textView45 = findViewById(R.id.textView45);
            // The lease duration is shown as its raw number, with no unit appended.
            textView45.setText("Lease Time : " + wifimanager.getDhcpInfo().leaseDuration);
            textView45.setVisibility(View.VISIBLE);

            TextView textView47 = findViewById(R.id.textView47);
            textView47.setText("Speed : " + wifiInfo.getLinkSpeed() + "Mbps");
            textView47.setVisibility(View.VISIBLE);


            // -120 stays as the plotted reading if getRssi throws.
            int strength = -120;
            try {
                strength = wifiInfo.getRssi();
            } catch (Exception e) {
            }


            signalHistory.add(Float.parseFloat(String.valueOf(strength)));
            if (signalHistory.size() > maxPoints) {
                signalHistory.remove(0);
            }

            // Create chart data
            q2.g_2 lineData = buildChartData();


            // Set data to chart
            chart.setData(lineData);

            // Refresh the chart
            chart.invalidate();

            // Customize chart appearance
            chart.getDescription().e = "";
            chart.setBackgroundColor(Color.WHITE);
            chart.setDrawGridBackground(false);
            chart.setContentDescription("");
            p2.e_2 l = chart.getLegend();
            l.t = false;
            l.g = 3;
            l.f = 2;
            l.h = 1;
            l.i = false;

            chart.getAxisRight().n = true;
            p2.a_2 yAxis = chart.getAxisLeft();
            yAxis.n = true;
            yAxis.p = true;
            p2.h_2 xAxis = chart.getXAxis();
            xAxis.y = 3;
            xAxis.x = 45f;
            xAxis.e = new r2.b_2() {

                @Override
                public String a(float value) {
                    int index = (int) value;
                    if (value >= 0 && index < timeLabels.size()) {
                        return timeLabels.get(index);
                    }
                    return "";
                }
            };
        } else {

            showNoConnection();

        }
    }

    /**
     * Builds the chart data from signalHistory alone, using each reading's index as x: history
     * [-60, -62, -58] gives points (0, -60), (1, -62), (2, -58), which the x-axis formatter maps
     * to timeLabels 0 to 2. A new dataset and container are created on each call, so nothing
     * carries over between ticks.
     */
    public final q2.g_2 buildChartData() {
        q2.g_2 lineData = new q2.g_2();
        ArrayList<q2.f_2> entries = new ArrayList<>();
        if (entries.size() > 0) {
            entries.clear();
        }
        for (int i = 0; i < signalHistory.size(); i++) {
            float signalValue = signalHistory.get(i);
            entries.add(new q2.f_2(Float.parseFloat(String.valueOf(i)), signalValue));
        }
        q2.h_2 dataSet = new q2.h_2(entries);
        int backgroundColorForDataSet = Color.parseColor("#353535");
        // The list is created if absent and reset to hold the single color, so repeated builds
        // never stack colors.
        if (dataSet.a == null) {
            dataSet.a = new ArrayList<>();
        }
        dataSet.a.clear();
        dataSet.a.add(backgroundColorForDataSet);
        int fillColor = getResources().getColor(R.color.purple_700);

        if (dataSet.z == null) {
            dataSet.z = new ArrayList<>();
        }
        dataSet.z.clear();
        dataSet.z.add(fillColor);
        dataSet.B = x2.f_2.c(3f);
        int highlightColor = Color.parseColor("#ababab");
        dataSet.y = 1;
        dataSet.j = true;
        dataSet.b.clear();
        dataSet.b.add(Color.RED);
        dataSet.d = p2.i_2.a_2.LEFT;

        // Add the styled dataset to the LineData object
        lineData.a(dataSet);
        lineData.i.add(dataSet);
        return lineData;
    }


    // Listener class to handle signal strength changes
    public final class SignalListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            // getGsmSignalStrength reports the value in ASU; the field is first set to that raw
            // value and then replaced by the derived number below.
            int gsmSignalStrength = signalStrength.getGsmSignalStrength();
            int normalizedValue = I_Chartsignal.this.signalStrength = gsmSignalStrength;
            // With ASU 20 this gives 20 * 2 - 113 = -73.
            int dbm = normalizedValue * 2 - 113; // Convert to dBm approximation (not precise for GSM)
            Random rand = new Random();
            int lag = rand.nextInt(4)-10;
            dbm = dbm + lag;
            dbm = dbm*-1;
            I_Chartsignal.this.signalStrength = dbm;

        }
    }
}
