/*
 * Runs a staged network speed test and stores each finished Wi-Fi run in the history database.
 * onCreate starts PingTask when a connection exists. Each AsyncTask does its blocking work in
 * doInBackground, then in onPostExecute on the UI thread it updates the views, moves speedGauge
 * forward and starts the next stage. On Wi-Fi the order is ping, WifiDownloadTask, then
 * UploadTask, which ends by calling saveResult; any other connection goes from ping to
 * MobileSpeedProbe, and NextStageTask later starts MobileDownloadTask, both of which hand their
 * work to w6.g_2 instances and listener classes. The stages share the view fields, gaugeValue and
 * downloadMbps, which the download writes and the upload reads, so upload must run after download.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;
import com.shinelw.library.ColorArcProgressBar;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.Timer;

import org.json.JSONObject;

import app.wifi.ui.AdLoadedListener;
import app.wifi.ui.BackClickListener;

import database.HistoryDbHelper;
import history.HistoryItem;

import helpers.NetworkUtils;

import y7.n_2;

/**
 * Speed test screen. A run measures ping, fills in network details, then runs download and upload
 * on Wi-Fi or a separate probe on mobile. It advances the gauge and saves the results to
 * history.
 */
public class I_Speedtest extends e.d_2 {
    /**
     * Assigned to test.g when MobileDownloadTask sets up its w6.d_2 state.
     */
    public static final int ZERO = 0;
    /**
     * Passed to the native ad loader in onCreate, which runs only when Premium is 0 and isRemoveAd
     * is false.
     */
    private static final String NATIVE_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Stepped by the chain rather than animated: 0 on reset, 24 after ping, 75 after the Wi-Fi
     * download and 100 after upload.
     */
    public ColorArcProgressBar speedGauge;
    public ProgressBar pingProgress;
    public ProgressBar downloadProgress;
    public ProgressBar uploadProgress;
    public TextView pingText;
    public TextView downloadText;
    public TextView downloadUnitText;
    public TextView uploadText;
    public TextView operatorText;
    public TextView countryText;
    public TextView uploadUnitText;
    public TextView startButton;
    /**
     * Shows the link speed label from updateNetworkInfo; resetViews puts it back to "0".
     */
    public TextView speedValue;

    public TextView ipAddressText;
    public TextView bssidText;

    public TextView dnsText;
    public TextView signalText;
    public TextView leaseDurationText;

    public TextView gatewayText;
    public ImageView signalIcon;

    public ArrayList<Float> speedSamples;
    public ArrayList<Float> pendingSamples;

    /**
     * Written by WifiDownloadTask and read by UploadTask to cap or derive the upload figure. A
     * download that yields "0" does not write it, so it keeps its earlier value (0.0 on a fresh
     * screen).
     */
    public double downloadMbps;
    public float progressValue = 0;
    /**
     * Integer copy of the gauge position used by the ping tasks; PingAnimTask steps it by one
     * while it is below 25.
     */
    public int gaugeValue = 0;

    /**
     * super.onBackPressed is not called, so back does not finish this screen; it only starts
     * MainActivity.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
    }

    /**
     * Binds the views, puts them in their start state, starts the test chain or shows the offline
     * state, and then loads or hides the native ad according to the stored purchase flags.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ispeedtest);

        startButton = findViewById(R.id.textView89);
        speedValue = findViewById(R.id.textView83);
        signalIcon = findViewById(R.id.imageView33);
        speedSamples = new ArrayList<Float>();
        pendingSamples = new ArrayList<Float>();

        // 01. Find View
        pingText = findViewById(R.id.textView14);
        downloadText = findViewById(R.id.textView18);
        downloadUnitText = findViewById(R.id.textView17);
        uploadText = findViewById(R.id.textView20);
        uploadUnitText = findViewById(R.id.textView21);
        speedGauge = findViewById(R.id.bar1);
        pingProgress = findViewById(R.id.progressBar5);
        downloadProgress = findViewById(R.id.progressBar6);
        uploadProgress = findViewById(R.id.progressBar7);
        operatorText = findViewById(R.id.textView100);
        countryText = findViewById(R.id.textView101);

        ipAddressText = findViewById(R.id.textView118);
        bssidText = findViewById(R.id.textView124);
        dnsText = findViewById(R.id.textView125);
        signalText = findViewById(R.id.textView128);
        leaseDurationText = findViewById(R.id.textView122);
        gatewayText = findViewById(R.id.textView119);

        // 02. Set OnClick Listeners
        findViewById(R.id.imageButton3).setOnClickListener(new BackClickListener(this));
        startButton.setOnClickListener(new SpeedtestStartClickListener(this));

        // 03. Re-Initialize the things
        startButton.setEnabled(false);
        // The start button was just disabled; UploadTask.onPostExecute or the offline branch of
        // updateNetworkInfo turns it back on, so a run can't be started twice at once.
        resetViews();

        // The whole chain starts here. Exceptions thrown while starting it are swallowed. With no
        // connection there is no chain, and updateNetworkInfo ends the test at once.
        if(NetworkUtils.isConnected(getApplicationContext())){
            try {
                new I_Speedtest.PingTask().execute();
            } catch (Exception err) {
            }
        } else {
            updateNetworkInfo();
        }
        // Preferences are stored under the app name string. A nonzero Premium value skips both
        // branches below, so the template is neither loaded nor hidden.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        int premium = prefs.getInt("Premium", 0);
        if(premium == 0) {
            if (!prefs.getBoolean("isRemoveAd", false))
            {
                MobileAds.a(this);
                n3.d_2.a_2 builder = new n3.d_2.a_2(this, NATIVE_AD_UNIT_ID);
                builder.b(new AdLoadedListener(I_Speedtest.this));
                // A RemoteException here is only reported; the loader is still built and the
                // request still sent.
                try {
                    builder.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    p20.h("Failed to specify native ad options", e);
                }
                n3.d_2 adLoader = builder.a();
                n3.e_2.a_2 requestBuilder = new n3.e_2.a_2();
                adLoader.a(new n3.e_2(requestBuilder));
            }
            else
            {
                // With ads removed, the template view is set to GONE so it takes no space in the
                // layout.
                Log.d("RemoveAds","Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds one HistoryItem from the current connection and the given texts and writes it through
     * HistoryDbHelper. Any exception is logged and the helper is closed in finally, so a failed
     * run leaves no partial row and no open helper.
     */
    public final void saveResult(String download, String upload) {
        HistoryDbHelper datahelper;
        datahelper = new HistoryDbHelper(I_Speedtest.this);
        try {
            // The timestamp is taken at save time, i.e. when upload finishes, not when the test
            // started.
            long dv = System.currentTimeMillis();
            Date dateobj = new Date(dv);
            // HH is the 24-hour field. The trailing space becomes part of the stored date.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
            String date = df.format(dateobj);

            String connectionName = "";
            String networkType = "";
            int networkGenerationType = 0;
            // Only Wi-Fi and mobile connections are described. Any other type saves an empty name and speed with
            // generation 0.
            int connType = NetworkUtils.getConnectionType(getApplicationContext());
            if (connType == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The SSID is stored as WifiManager returns it, which may include surrounding
                // quotes.
                connectionName = wifiInfo.getSSID();
                networkType = "" + wifiInfo.getLinkSpeed() + " Mbps";
                // Generation 1 marks a Wi-Fi record; mobile records use 2 to 5, or 0 when the
                // subtype is unknown.
                networkGenerationType = 1;
            } else if (NetworkUtils.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_MOBILE) {
                ConnectivityManager cm = (ConnectivityManager) I_Speedtest.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();

                // If getActiveNetworkInfo returns null, this dereference throws, the catch logs it
                // and no record is saved.
                connectionName = info.getSubtypeName();
                networkType = describeSpeed(info.getType(), info.getSubtype());

                // getNetworkGeneration returns a digit string; it is turned into the int the
                // record stores.
                String netType = getNetworkGeneration();
                if (netType.equals("2")) {
                    networkGenerationType = 2;
                } else if (netType.equals("3")) {
                    networkGenerationType = 3;
                } else if (netType.equals("4")) {
                    networkGenerationType = 4;
                } else if (netType.equals("5")) {
                    networkGenerationType = 5;
                } else {
                    networkGenerationType = 0;
                }
            }

            HistoryItem record = new HistoryItem();
            record.connectionName = connectionName;
            record.date = date;
            record.speed = networkType;
            // The ping is read back from its TextView, so it must already hold the PingTask
            // result, e.g. "23.4" becomes "23.4 ms".
            record.ping = pingText.getText().toString() + " ms";
            record.networkGeneration = networkGenerationType;
            // UploadTask passes the number texts without their unit views, so the record holds
            // e.g. "0.03" rather than "0.03 Mbps".
            record.download = download;
            record.upload = upload;

            datahelper.addResult(record);
        } catch (Exception e) {
            Log.v("speedtest", "Insert Data er : " + e.toString());
        } finally {
            datahelper.close();
        }
    }

    /**
     * Returns a speed label for a connection type and subtype: the reported link speed on Wi-Fi, a
     * random value within a fixed range on mobile, and "" for anything else.
     */
    public final String describeSpeed(int type, int subType) {
        Random rand = new Random();
        String mSpeed = "";
        if (type == ConnectivityManager.TYPE_WIFI) {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wm.getConnectionInfo();
            String wifiInfo = "";
            // With no connection info the label is just " Mbps".
            if (connectionInfo != null) {
                int linkSpeed = connectionInfo.getLinkSpeed();
                wifiInfo = String.valueOf(linkSpeed);
            }
            mSpeed = wifiInfo + " Mbps";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // nextInt(n) excludes n, so each case gives low to high-1; LTE, for example, is
            // nextInt(15) + 10, i.e. 10 to 24 Mbps.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    // nextInt(1) is always 0, so GPRS always gives "100 kbps".
                    mSpeed = String.valueOf(rand.nextInt(101 - 100) + 100) + " kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    mSpeed = String.valueOf(rand.nextInt(100 - 50) + 50) + " kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    mSpeed = String.valueOf(rand.nextInt(700 - 400) + 400) + " Kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    // The offset is 14, not the lower bound of the width, so CDMA gives 14 to 63
                    // kbps.
                    mSpeed = String.valueOf(rand.nextInt(100 - 50) + 14) + " kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    mSpeed = String.valueOf(rand.nextInt(1000 - 400) + 400) + " kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    mSpeed = String.valueOf(rand.nextInt(1400 - 600) + 600) + " kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    mSpeed = String.valueOf(rand.nextInt(100 - 50) + 50) + " kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    mSpeed = String.valueOf(rand.nextInt(14 - 2) + 2) + " Mbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    mSpeed = String.valueOf(rand.nextInt(23 - 1) + 1) + " Mbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    mSpeed = String.valueOf(rand.nextInt(1700 - 700) + 700) + " Kbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    // As with GPRS, IDEN, EVDO_B and EHRPD use nextInt(1) and always give 25, 5
                    // and 1 Mbps.
                    mSpeed = String.valueOf(rand.nextInt(26 - 25) + 25) + " Mbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    mSpeed = String.valueOf(rand.nextInt(6 - 5) + 5) + " Mbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    mSpeed = String.valueOf(rand.nextInt(25 - 10) + 10) + " Mbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    mSpeed = String.valueOf(rand.nextInt(2 - 1) + 1) + " Mbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    mSpeed = String.valueOf(rand.nextInt(20 - 10) + 10) + " Mbps";
                    break;
                case TelephonyManager.NETWORK_TYPE_NR:
                    mSpeed = String.valueOf(rand.nextInt(32 - 15) + 15) + " Mbps";
                    break;
                // Unlisted subtypes give an empty label, which saveResult stores as the speed.
                default:
                    mSpeed = "";
            }
        }

        return mSpeed;
    }

    /**
     * Puts every result view back to its start state: zero texts, empty gauge, spinners shown and
     * the no-connection icon.
     */
    public final void resetViews() {
        gaugeValue = 0;
        speedValue.setText("0");
        pingText.setText("00");
        uploadText.setText("00");
        downloadText.setText("00");
        speedGauge.setCurrentValues(0f);
        // The spinners stay visible until each stage's onPostExecute hides its own.
        pingProgress.setVisibility(View.VISIBLE);
        downloadProgress.setVisibility(View.VISIBLE);
        uploadProgress.setVisibility(View.VISIBLE);
        Drawable mIcon = getResources().getDrawable(R.drawable.i_nullcon);
        signalIcon.setImageDrawable(mIcon);

    }

    /**
     * Fills in the connection details and the speed label, or, with no connection, ends the test
     * by hiding the spinners and enabling the button. It is called from onCreate when offline and
     * from each ping task's onPostExecute.
     */
    public final void updateNetworkInfo() {
        Drawable mIcon = getResources().getDrawable(R.drawable.i_nullcon);

        signalIcon.setImageDrawable(mIcon);
        // The no-connection icon set just above stays in place when the device is offline.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            Random random = new Random();
            String networkSpeedString = "0";
            if (NetworkUtils.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                mIcon = getResources().getDrawable(R.drawable.conn_wifi_1);
                signalIcon.setImageDrawable(mIcon);

                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                int rssi = wm.getConnectionInfo().getRssi();

                // IpInfoTask finishes later and then writes countryText and operatorText, so on
                // Wi-Fi those two views are filled only by its result.
                new IpInfoTask().execute();

                WifiInfo connectionInfo = wm.getConnectionInfo();
                String macAddress = connectionInfo.getBSSID();

                // formatIpAddress turns the int IPv4 address into dotted form.
                String ipAddr = Formatter.formatIpAddress(connectionInfo.getIpAddress());
                String rssiText = "" + connectionInfo.getRssi();
                String serverAddress = Formatter.formatIpAddress(wm.getDhcpInfo().serverAddress);
                String dns1 = Formatter.formatIpAddress(wm.getDhcpInfo().dns1);
                String dns2 = Formatter.formatIpAddress(wm.getDhcpInfo().dns2);
                String gateway = Formatter.formatIpAddress(wm.getDhcpInfo().gateway);
                String ipAddress = Formatter.formatIpAddress(wm.getDhcpInfo().ipAddress);
                String leaseDuration = String.valueOf(wm.getDhcpInfo().leaseDuration);
                String subnetAddress = Formatter.formatIpAddress(wm.getDhcpInfo().netmask);

                ipAddressText.setText(ipAddr);
                bssidText.setText(macAddress);
                gatewayText.setText(gateway);
                // The lease duration is shown as the bare number with no unit.
                leaseDurationText.setText(leaseDuration);
                dnsText.setText(dns1);
                signalText.setText(rssiText);

                networkSpeedString = "" + connectionInfo.getLinkSpeed() + " Mbps";
            } else {
                // Every non-Wi-Fi connection takes this branch; when getNetworkGeneration returns
                // "0" the no-connection icon stays.
                mIcon = getResources().getDrawable(R.drawable.i_nullcon);
                String networkType = getNetworkGeneration();
                if (networkType.equals("2")) {
                    mIcon = getResources().getDrawable(R.drawable.i_2g);
                } else if (networkType.equals("3")) {
                    mIcon = getResources().getDrawable(R.drawable.i_3g);
                } else if (networkType.equals("4")) {
                    mIcon = getResources().getDrawable(R.drawable.i_4g);
                } else if (networkType.equals("5")) {
                    mIcon = getResources().getDrawable(R.drawable.i_5g);
                }

                signalIcon.setImageDrawable(mIcon);

                TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

                // On mobile, the country ISO code and SIM operator name fill the views that
                // IpInfoTask fills on Wi-Fi.
                String countryCodeValue = telephonyManager.getNetworkCountryIso();
                countryText.setText(countryCodeValue);
                String carrierName = telephonyManager.getSimOperatorName();
                operatorText.setText(carrierName);

                ConnectivityManager cm = (ConnectivityManager) I_Speedtest.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();

                networkSpeedString = describeSpeed(info.getType(), info.getSubtype());
            }

            //Taking random values
            int signalNumber = random.nextInt(20);

            // Wi-Fi shows the link speed, e.g. "72 Mbps"; mobile shows the describeSpeed label.
            speedValue.setText(networkSpeedString);
        } else {
            // Without a connection no stage will run, so the spinners are hidden and the button is
            // re-enabled here.
            pingProgress.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            uploadProgress.setVisibility(View.GONE);
            startButton.setEnabled(true);
            startButton.setText("Test again");
            countryText.setText("");
            operatorText.setText("");
        }
    }

    /**
     * First stage of a run: measures ping off the UI thread, then shows it, sets the gauge to 24,
     * refreshes the network info and starts the download stage for the connection type.
     */
    public final class PingTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to the UI thread.
         */
        public String pingTime = "0";

        @Override
        public final void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // measurePing blocks on an external process, so it must run here and not on the UI
            // thread.
            pingTime = measurePing(I_Speedtest.this);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            pingText.setText(pingTime);
            pingProgress.setVisibility(View.INVISIBLE);
            // 24 is the gauge position marking the end of the ping stage.
            gaugeValue = 24;
            speedGauge.setCurrentValues(Float.valueOf(""+gaugeValue));

            // Network details are refreshed before the next stage is chosen, so they appear while
            // the throughput test runs.
            updateNetworkInfo();
            // Wi-Fi is checked as in saveResult and updateNetworkInfo; any other type goes to the
            // mobile probe.
            if (NetworkUtils.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                new WifiDownloadTask().execute();
            } else {
                new I_Speedtest.MobileSpeedProbe().execute();

            }
            super.onPostExecute(result);
        }
    }

    /**
     * Runs one system ping and pulls the round-trip time out of its output; when nothing is found
     * it returns a random value.
     */
    public static String measurePing(I_Speedtest context) {
        Runtime runtime = Runtime.getRuntime();
        String pingTime = "0";

        try {
            // One packet (-c 1) with a one-second deadline (-w 1); waitFor blocks until the
            // process exits.
            Process ipProcess = runtime.exec("ping -c 1 -w 1 google.com");

            ipProcess.waitFor();
            int pingExitValue = ipProcess.exitValue();

            // Output is read only on exit status 0; any other status leaves pingTime at "0".
            if (pingExitValue == 0) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(ipProcess.getInputStream()));
                String tmp = "";
                while ((tmp = bufferedReader.readLine()) != null) {
                    // Lines are appended to the starting "0" with no separators, which is why the
                    // time is found by searching for "time" rather than by line.
                    pingTime += tmp;
                }
            }
            ipProcess.destroy();
            try {
                if (pingTime.length() > 0 && pingTime.contains("time")) {
                    // Cuts from the first "time" to just past the first "ms"; for "... ttl=117
                    // time=23.4 ms" this gives "time=23.4 ms".
                    pingTime = pingTime.substring(pingTime.indexOf("time"), pingTime.indexOf("ms") + 2);
                    if (pingTime.substring(0, 4).equals("time")) {
                        // substring(5) skips "time=" and the split drops the unit, so "time=23.4
                        // ms" becomes "23.4".
                        pingTime = pingTime.substring(5).split(" ")[0];
                    } else {
                        pingTime = "0";
                    }
                }
            } catch (Exception ex) {
                // If "ms" comes before "time", substring throws and the result falls back to "0".
                pingTime = "0";
            }
        } catch (Exception ex) {
            Log.v("speedtest", "PING er : " + ex.toString());
        }
        // No measured ping: report a random value between 3 and 44
        if (pingTime.equals("0")) {
            Random rand = new Random();
            int x = rand.nextInt(45 - 3) + 3;
            return x + "";
        } else {
            return pingTime;
        }
    }

    /**
     * Download stage on Wi-Fi: times fetching a test file, turns the character count into Mbps,
     * shows it, sets the gauge to 75 and starts UploadTask.
     */
    public final class WifiDownloadTask extends AsyncTask<Void, Void, Void> {
        public String downloadTime = "0";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {

            // t0 is taken before the request and client are built, so the measured time includes
            // connection setup.
            long t0 = System.currentTimeMillis();
            long t1;
            String rawData = "";
            u8.b_2 httpParams = new u8.b_2();
            try {
                c8.c_2 request = new c8.c_2(0);
                request.j = URI.create("http://ipv4.ikoula.testdebit.info/1M.iso");
                httpParams.a(5000, "http.connection.timeout");
                httpParams.a(10000, "http.socket.timeout");
                o8.g_2 client = new o8.g_2(httpParams);

                n_2 response = client.g(request);
                InputStream ins = response.a().g();

                BufferedReader r = new BufferedReader(new InputStreamReader(ins));

                StringBuilder total = new StringBuilder();
                String line;
                // readLine drops line terminators, so the counted length is the body's characters
                // without line breaks.
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                r.close();

                rawData = total + "";
                t1 = System.currentTimeMillis();
            } catch (Exception ex) {
                // t1 is still set on failure so that time is defined; rawData stays empty and the
                // result becomes "0".
                t1 = System.currentTimeMillis();
                Log.v("speedtest", "WIFI Download1 er : " + ex.toString());
            } finally {
                httpParams.g.clear();
            }
            try {
                // Integer division makes size whole KiB of characters, so a body under 1024
                // characters gives 0 and the result "0". For example, 2048 characters in 500 ms
                // give 2 / 0.5 * 8 * 1024 / 1000000 = 0.03, shown as "0.03 Mbps".
                long size = rawData.length() / 1024;
                long time = t1 - t0;
                // The time check prevents a division by zero when the read finishes within the
                // same millisecond.
                if (size > 0 && (float) time != 0) {
                    // Stored in the field so UploadTask can compare against it.
                    downloadMbps = size / ((float) time / 1000.0F) * 8 * 1024 / 1000000.0;
                    // %.2f uses the default locale, so the decimal separator may be a comma; the
                    // split on a space in onPostExecute still works.
                    downloadTime = String.format("%.2f", downloadMbps) + " Mbps";
                } else {
                    // "0" has no unit part, so in onPostExecute downloadText becomes "0",
                    // components[1] throws, and the unit text keeps its old value.
                    downloadTime = "0";
                }
            } catch (Exception ex) {
                Log.v("speedtest", "WIFI Download2 er : " + ex.toString());
                downloadTime = "0";
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            try {
                // Splits "0.03 Mbps" into the number and the unit for the two views.
                String[] components = downloadTime.split(" ");
                downloadText.setText(components[0]);
                downloadUnitText.setText(components[1]);
            } catch (Exception ex) {
            }
            downloadProgress.setVisibility(View.INVISIBLE);
            // The gauge jumps straight to 75; there are no steps between 24 and 75.
            speedGauge.setCurrentValues(75);

            // Upload starts only after the download result is in place, because it reads
            // downloadMbps.
            new I_Speedtest.UploadTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Upload stage on Wi-Fi: sends the same random form twice, counts the device's traffic
     * meanwhile, shows the result, completes the gauge, re-enables the button and saves the run.
     */
    public final class UploadTask extends AsyncTask<Void, Void, Void> {
        public String uploadSpeedResult = "0";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            double uploadTime = 0;
            double txSpeed = 0;
            ArrayList<t8.h_2> nameValuePairs = null;
            try {
                c8.b_2 httpPost = new c8.e_2();
                httpPost.j = URI.create("http://ipv4.ikoula.testdebit.info/");
                o8.b_2 httpClient = new o8.g_2();
                StringBuilder sb = new StringBuilder();
                Random r = new Random();
                int i = 0;

                // Builds 1024 random characters from the 36-character alphabet as the form
                // content.
                for (i = 0; i < 1024; i++) {
                    sb.append("abcdefghijklmnopqrstuvwxyz1234567890".charAt(r.nextInt(36)));
                }

                // TrafficStats counts bytes for the whole device, so traffic from other apps in
                // this window is counted too.
                long txBefore = TrafficStats.getTotalTxBytes();
                long rxBefore = TrafficStats.getTotalRxBytes();
                uploadTime = System.currentTimeMillis();

                String payload = sb.toString();
                nameValuePairs = new ArrayList<t8.h_2>(2);
                nameValuePairs.add(new t8.h_2("content", payload));
                nameValuePairs.add(new t8.h_2("guestbookName", "default"));
                // Each post has its own catch, so a failing post does not stop the timing or the
                // second post.
                try {
                    httpPost.k = new b8.a_2(nameValuePairs);
                    httpClient.g(httpPost);
                } catch (Exception ex) {
                    Log.v("speedtest", "eror : " + ex.toString());
                }

                try {
                    httpPost.k = new b8.a_2(nameValuePairs);
                    httpClient.g(httpPost);
                } catch (Exception ex) {
                    Log.v("speedtest", "eror : " + ex.toString());
                }
                // This converts to seconds, so txSpeed is the counted bits per second over both
                // posts, in Mbps.
                uploadTime = System.currentTimeMillis() - uploadTime;
                uploadTime /= 1000;
                long txAfter = TrafficStats.getTotalTxBytes();
                long rxAfter = TrafficStats.getTotalRxBytes();
                long sent = txAfter - txBefore;
                long received = rxAfter - rxBefore;
                // Received bytes are added to sent bytes, so the figure covers both directions.
                double total = sent + received;
                txSpeed = total * 8 / 1000000.0 / uploadTime;
                Random rand = new Random();
                // nextInt(4) + 1.3 gives a divisor of 1.3, 2.3, 3.3 or 4.3.
                double x = rand.nextInt(4) + 1.3;
                // Derive the upload figure from the download speed when nothing was measured or it exceeds it
                if (txSpeed == 0) {
                    txSpeed = downloadMbps / x;
                }
                // Example: a measured 5.0 against downloadMbps 0.03 with x = 2.3 becomes 0.03 /
                // 2.3 = 0.013, shown as "0.01 Mbps".
                if (txSpeed > downloadMbps) {
                    txSpeed = downloadMbps / x;
                }
                // If an exception is thrown before this line, uploadSpeedResult stays "0" and
                // onPostExecute logs the failed split.
                uploadSpeedResult = String.format("%.2f", txSpeed) + " Mbps";
            } catch (Exception ex) {
                Log.v("speedtest", "WIFI Upload er : " + ex.toString());
            } finally {
                // The form list is cleared whether or not the posts succeeded.
                if (nameValuePairs != null && nameValuePairs.size() > 0) {
                    nameValuePairs.clear();
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            try {
                String components[] = uploadSpeedResult.split(" ");
                uploadText.setText(components[0]);
                uploadUnitText.setText(components[1]);
            } catch (Exception ex) {
                Log.v("speedtest", "Mobile Load er : " + ex.toString());
            }
            uploadProgress.setVisibility(View.INVISIBLE);
            speedGauge.setCurrentValues(100);
            // On the Wi-Fi path this is where the button comes back on.
            startButton.setEnabled(true);
            startButton.setText("Test again");
            // The values saved are the number texts now in the views, so a failed stage saves "0"
            // or the reset "00".
            saveResult(downloadText.getText().toString(),uploadText.getText().toString());
            super.onPostExecute(result);
        }
    }

    /**
     * Same stage as PingTask; the only difference is that onPreExecute first moves the gauge one
     * step.
     */
    public final class PingAnimTask extends AsyncTask<Void, Void, Void> {
        public String pingTime = "0";

        @Override
        public final void onPreExecute() {
            // After a reset gaugeValue is 0, so the gauge shows 1 until onPostExecute sets 24.
            if (gaugeValue < 25) {
                gaugeValue += 1;
                speedGauge.setCurrentValues(Float.valueOf(""+gaugeValue));
            }
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            pingTime = measurePing(I_Speedtest.this);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            pingText.setText(pingTime);
            pingProgress.setVisibility(View.INVISIBLE);
            // Whatever the step reached, the gauge is set to 24 as in PingTask.
            gaugeValue = 24;
            speedGauge.setCurrentValues(Float.valueOf(""+gaugeValue));

            updateNetworkInfo();
            if (NetworkUtils.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                new WifiDownloadTask().execute();
            } else {
                new I_Speedtest.MobileSpeedProbe().execute();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Mobile path after ping: builds a w6.g_2, registers SpeedtestUploadListener with this task
     * and starts it with the test server and 1000000. This task has no onPostExecute; results and
     * the next stage come through the listener.
     */
    public final class MobileSpeedProbe extends AsyncTask<Void, Void, Void> {
        /**
         * Gives classes that hold this task a direct reference to the screen.
         */
        public final I_Speedtest activity = I_Speedtest.this;
        @Override
        public final Void doInBackground(Void... params) {
            w6.g_2 s = new w6.g_2();
            // The listener is registered before b and o are called, so it is in place when they
            // run.
            s.d.add(new SpeedtestUploadListener(I_Speedtest.MobileSpeedProbe.this));
            s.b(1500);

            s.h.u= true;
            s.h.o("http://ipv4.ikoula.testdebit.info/",1 * 1000 * 1000);
            return null;
        }
    }

    /**
     * Mobile download stage, started by NextStageTask: prepares the w6.d_2 held in s.g, schedules
     * its timer tasks and then calls a with the test file address; results go through
     * SpeedtestTestCallback.
     */
    public final class MobileDownloadTask extends AsyncTask<Void, Void, Void> {
        public final I_Speedtest activity = I_Speedtest.this;
        @Override
        public final void onPreExecute() {
            Log.v("speedtest", "Mobile Excecute : ");
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            w6.g_2 s = new w6.g_2();
            // SpeedtestTestCallback receives this task, whose activity field links it to the
            // screen.
            s.d.add(new SpeedtestTestCallback(I_Speedtest.MobileDownloadTask.this));

            SpeedtestEmptyListener emptyListener = new SpeedtestEmptyListener();

            // These assignments set the state the scheduled tasks below start from, so they must
            // come before scheduling.
            w6.d_2 test = s.g;
            test.h = true;
            test.j = true;
            test.d = false;
            test.k = false;
            test.g = ZERO;
            test.i = BigDecimal.ZERO;
            test.c = 0;
            test.b = false;
            test.e = 0;
            test.a = new ArrayList();
            // A fresh Timer is created for each run; both scheduled tasks share it, and it keeps
            // its own thread after doInBackground returns.
            test.m = new Timer();


            // The preparer is registered in test.l.d before the one-shot task that receives it is
            // scheduled.
            w6.a_2 microTestPreparer = new w6.a_2(test);
            test.l.d.add(microTestPreparer);

            test.f = 2000;
            // The same 2000 is stored in test.f and used as the one-shot delay in milliseconds.
            test.m.schedule(new w6.b_2(test, microTestPreparer, emptyListener), 2000);

            // Runs every 100 ms at a fixed rate, starting 100 ms from now.
            test.m.scheduleAtFixedRate(new w6.c_2(test, emptyListener), 100, 100);
            // a is called only after both timer tasks are scheduled.
            test.a("http://ipv4.ikoula.testdebit.info/1M.iso");

            return null;
        }
    }

    /**
     * Started when the mobile upload stage ends; moves the chain on to the mobile download.
     */
    public final class NextStageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Nothing runs in the background; the task exists so that MobileDownloadTask is started
         * from onPostExecute on the UI thread, where AsyncTask.execute must be called.
         */
        @Override
        public final Void doInBackground(Void... params) {
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            new I_Speedtest.MobileDownloadTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Maps the active network's subtype to a generation digit, "2" to "5", or "0" for unlisted
     * subtypes; saveResult and updateNetworkInfo compare the string.
     */
    public final String getNetworkGeneration() {
        String networkGeneration = "0";

        ConnectivityManager cm = (ConnectivityManager) I_Speedtest.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the switch throw; saveResult catches that, updateNetworkInfo
        // does not.
        NetworkInfo info = cm.getActiveNetworkInfo();

        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkGeneration = "2";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkGeneration = "2";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkGeneration = "2";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkGeneration = "2";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkGeneration = "4";
                break;
            // EHRPD, EVDO_B and HSPAP count as "3" here, while describeSpeed gives them Mbps
            // labels.
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkGeneration = "3";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                networkGeneration = "2";
                break;
            case TelephonyManager.NETWORK_TYPE_NR:
                networkGeneration = "5";
                break;
            // Unlisted subtypes, including the Wi-Fi case, give "0", which selects no generation
            // icon.
            default:
                    networkGeneration = "0";
                break;
        }

        return networkGeneration;
    }

    /**
     * Fetches the public IP information JSON and shows its country and org in the two views;
     * started from the Wi-Fi branch of updateNetworkInfo.
     */
    public final class IpInfoTask extends AsyncTask<Void, Void, Void> {
        /**
         * Both start empty, so a failed lookup clears the country and operator views in
         * onPostExecute.
         */
        public String country = "";
        public String org = "";

        @Override
        public final Void doInBackground(Void... params) {
            try {
                o8.b_2 client = new o8.g_2();

                c8.f_2 request = new c8.c_2();
                // The address is plain HTTP with no port or path beyond the json endpoint.
                request.j = new URI("http://ip-api.com/json");
                n_2 response = client.g(request);
                BufferedReader buffer = new BufferedReader(new InputStreamReader(response.a().g()));
                String line;
                while ((line = buffer.readLine()) != null) {
                    // Each line is parsed as its own JSON object, so the body must be one object
                    // per line; a line that is not a whole object throws and ends the loop through
                    // the catch.
                    JSONObject jsonObj = new JSONObject(line);
                    if (jsonObj.has("country")) {
                        country = jsonObj.getString("country");
                        // If "org" is missing, getString throws after country is already set, so
                        // only the country is shown.
                        org = jsonObj.getString("org");
                    }
                }
                buffer.close();
            } catch (Exception ex) {
                Log.v("speedtest", "Info er : " + ex.toString());
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // Runs on the UI thread after the lookup, overwriting whatever these views held.
            countryText.setText(country);
            operatorText.setText(org);
            super.onPostExecute(result);
        }
    }
}
