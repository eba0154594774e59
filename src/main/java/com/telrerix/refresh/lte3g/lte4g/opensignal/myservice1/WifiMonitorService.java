package com.telrerix.refresh.lte3g.lte4g.opensignal.myservice1;

import tasks.RefreshRunnable;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class WifiMonitorService extends Service {
    public static final int DEFAULT_FLAG = 0;
    public Handler handler;
    public RefreshRunnable refreshTask;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        handler = new Handler();
        // The monitor loop, bound to this service; 8 is the id of its notification
        refreshTask = new RefreshRunnable(this, 8);
        handler.post(refreshTask);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any queued run of the task so it stops with the service.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // After the process is killed, the system recreates the service and calls this with a
        // null intent.
        return START_STICKY;
    }
}
