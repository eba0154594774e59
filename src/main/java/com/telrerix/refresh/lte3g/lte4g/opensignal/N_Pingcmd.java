/*
 * Pings a typed host about once a second and lists each reply, newest first. The Start/Stop view
 * flips pingRunning and either runs PingRunnable or removes it from handler. Each run starts a
 * thread that calls runPing, which execs one system ping and parses its reply line into a
 * PingResult. runPing adds that result on the UI thread and returns the round-trip text, or "" on
 * failure; PingRunnable uses that value to show or hide "Can not ping". onPause removes the
 * pending run, and onResume posts it again while pingRunning is 1.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import n3.e_2;

import common.PingAdListener;
import common.PingResult;
import common.PingResultAdapter;

public class N_Pingcmd extends e.d_2 {


    /**
     * Created in onCreate on the main thread. PingRunnable reposts itself through it.
     */
    public Handler handler;
    /**
     * One shared instance, so removeCallbacks matches the runnable that was posted.
     */
    public final PingRunnable pingRunnable = new PingRunnable();
    public EditText hostInput;
    public TextView statusText;
    public ArrayList<PingResult> pingResults;
    public PingResultAdapter resultAdapter;
    /**
     * 1 while pinging, 0 when stopped. Reply callbacks and onResume read it to decide whether to
     * go on.
     */
    public int pingRunning = 0;

    @Override
    public void onBackPressed() {
        try {
            // Stops the loop and empties the list before going back to MainActivity. Any exception
            // here is ignored so that the navigation still happens.
            handler.removeCallbacks(pingRunnable);
            pingResults.clear();
            resultAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
      startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npingcmd);
        statusText = findViewById(R.id.textView42);
        statusText.setVisibility(View.GONE);
        hostInput = findViewById(R.id.editText);
        final TextView titleText = findViewById(R.id.textView35);
        pingResults = new ArrayList<>();
        final ArrayAdapter<PingResult> adapter = new ArrayAdapter<>(this, android.R.layout.activity_list_item, pingResults);
        final ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The list ends up using resultAdapter, which wraps the same pingResults list. Adding to
        // pingResults and calling notifyDataSetChanged is what updates the view.
        resultAdapter = new PingResultAdapter(this, pingResults);
        listView.setAdapter(resultAdapter);
        listView.smoothScrollToPosition(0);
        handler = new Handler();


        final TextView buttonStart = findViewById(R.id.textView34);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title is updated on every tap, Stop included.
                titleText.setText("Ping : " + hostInput.getText().toString());
                if (pingRunning == 0) {
                    // The first ping starts at once, on a thread of its own. PingRunnable then
                    // reposts itself every 1000 ms until removeCallbacks.
                    pingRunnable.run();
                    pingRunning = 1;
                    buttonStart.setText("Stop");
                } else {
                    // Stopping removes only the pending repost. A ping already running on its
                    // thread is not cancelled.
                    pingRunning = 0;
                    buttonStart.setText("Start");
                    try {
                        handler.removeCallbacks(pingRunnable);
                        pingResults.clear();
                        resultAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            }
        });
        // back main
        findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });
        final String DM_SHARE_PREFS = getString(R.string.app_name);
        SharedPreferences sharedPrefs = getSharedPreferences(DM_SHARE_PREFS, MODE_PRIVATE);
        int OpenPremium = sharedPrefs.getInt("Premium", 0);

        if (OpenPremium == 0) {

            if (!sharedPrefs.getBoolean("isRemoveAd", false)) {
                // Native ad
                MobileAds.a(this);
                n3.d_2.a_2 builderNative = new n3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");
                builderNative.b(new PingAdListener(N_Pingcmd.this));
                try {
                    builderNative.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    p20.h("Failed to specify native ad options", e);
                }
                n3.d_2 adLoaderNative = builderNative.a();
                e_2.a_2 builderAdrequest = new e_2.a_2();
                adLoaderNative.a(new e_2(builderAdrequest));
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPause() {
        // pingRunning stays 1 here, so onResume knows to restart the loop.
        handler.removeCallbacks(pingRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A running ping that onPause stopped goes on.
        if (pingRunning == 1) {
            handler.post(pingRunnable);
        }
    }

    /**
     * Runs one ping (-c 1, -w 1) and blocks the calling thread until the process exits, so it must
     * not run on the UI thread. A non-zero exit or any exception leaves the result as "".
     */
    public static String runPing(final N_Pingcmd pingcmd) {
        String ip = "";
        String host = pingcmd.hostInput.getText().toString();
        try {
            // host is passed as a single argument so it cannot add options to the command
            String[] pingCommand = {"ping", "-c", "1", "-w", "1", host.trim()};
            String inputLine = "";
            // run command
            Process process = Runtime.getRuntime().exec(pingCommand);
            // waitFor comes first because exitValue throws while the process is still running.
            process.waitFor();
            int exitValue = process.exitValue();

            if (exitValue == 0) {
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                int j = 0;
                while ((inputLine = in.readLine()) != null) {
                    if (j == 1) {
                        // A host typed as an address has no name, so its reply line gives the
                        // address alone, up to ": ".
                        int open = inputLine.indexOf("(");
                        int nameEnd = open < 0 ? inputLine.indexOf(": ") : open;
                        String address = open < 0 ? inputLine.substring(inputLine.indexOf("from") + 5, nameEnd)
                                : inputLine.substring(open + 1, inputLine.indexOf(")"));
                        // Everything after the last "=" is taken, so the example line gives "2.5
                        // ms".
                        String time = inputLine.substring(inputLine.lastIndexOf("=") + 1);
                        // The text between "from" and the name end is followed by each token that
                        // contains "ttl". For the example, that gives the name and then "ttl=64"
                        // on a new line.
                        String inf = "from " + inputLine.substring(inputLine.indexOf("from") + 4, nameEnd);
                        String[] listA = inputLine.split(" ");
                        for (int b = 0; b < listA.length; b++) {
                            if (listA[b].contains("ttl")) {
                                inf = inf + "\n" + listA[b];
                            }
                        }
                        // The return value runs from the last "=" to the last "ms". For the
                        // example, that is "2.5 " with a trailing space, and any non-empty value
                        // counts as a reply.
                        ip = inputLine.substring(inputLine.lastIndexOf("=") + 1, inputLine.lastIndexOf("ms"));
                        final PingResult result = new PingResult(address, inf, time);
                        pingcmd.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply that comes in after Stop is not listed.
                                if (pingcmd.pingRunning == 1) {
                                    // Inserting at index 0 keeps the newest reply at the top of
                                    // the list.
                                    pingcmd.pingResults.add(0, result);
                                    pingcmd.resultAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    ++j;
                }
            }
            process.destroy();
        } catch (Exception e) {
            // Only logged. The return value stays "", which the caller shows as "Can not ping".
            Log.v("speedtest", "PING er : " + e.toString());
        }
        return ip;
    }

    /**
     * Each run starts one ping on a thread of its own, so the screen does not wait for it, and
     * reposts itself in finally. Only removeCallbacks stops the one-second loop.
     */
    private final class PingRunnable implements Runnable {

        @Override
        public void run() {
            try {
                new Thread() {
                    @Override
                    public void run() {
                        final String ip = runPing(N_Pingcmd.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty string from runPing means no parsed reply, so the
                                // status line is shown. Any reply hides it again.
                                if (ip.length() == 0) {
                                    statusText.setVisibility(View.VISIBLE);
                                    statusText.setText("Can not ping ");
                                } else {
                                    statusText.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }.start();

            } finally {
                handler.postDelayed(pingRunnable, 1000);
            }
        }
    }
}
