/*
 * A screen that fills a ColorArcProgressBar from 0 to 100 on a background RefreshTask and then
 * turns Wi-Fi on. The handler is created with the activity, which happens on the main thread, so
 * the task's posts run there.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import a.a.k.l;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;

import com.shinelw.library.ColorArcProgressBar;

public class Refresh extends l {
    /**
     * Counter shared between RefreshTask's thread, which increments it, and the main thread, which
     * reads it.
     */
    public int progress=0;
    public Handler handler= new Handler();

    public void enableWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);
        final ColorArcProgressBar bar = findViewById(R.id.bar1);

        new Thread(new RefreshTask(this,bar)).start();

    }
}
