/*
 * Each run checks the active network. On Wi-Fi it builds a line from the SSID and the RSSI;
 * otherwise it uses a no-connection line. It then posts that line as an ongoing, low-importance
 * notification. The finally block posts the same runnable again on service.handler after 1000 ms,
 * so the loop continues even when a step throws.
 */
package tasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.myservice1.WifiMonitorService;

import helpers.NetworkUtils;

/**
 * The Wi-Fi monitor's loop: shows the current connection in an ongoing notification, then runs
 * again a second later on the service's handler.
 */
public final class RefreshRunnable implements Runnable {
    /**
     * Creating a channel that already exists under this id adds no second channel, so running this
     * every second is harmless.
     */
    public static final String CHANNEL_ID = "wifi_monitor";
    public final WifiMonitorService service;
    /**
     * The same id is used on every run, so each notification replaces the one before rather than
     * stacking.
     */
    public final int notificationId;

    public RefreshRunnable(WifiMonitorService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        try {
            String text = "No Connection !";
            // getConnectionType returns -1 when disconnected and 0 for mobile, so only an active
            // Wi-Fi network enters this branch.
            if (NetworkUtils.getConnectionType(service) == ConnectivityManager.TYPE_WIFI) {
                WifiInfo info = ((WifiManager) service.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                // For example, a network read at -62 dBm gives its SSID followed by " -62 dBm".
                text = info.getSSID() + " " + info.getRssi() + " dBm";
            }
            NotificationManager manager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Wi-Fi monitor", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(service, CHANNEL_ID)
                    .setSmallIcon(R.drawable.conn_wifi_1)
                    .setContentTitle(service.getString(R.string.app_name))
                    .setContentText(text)
                    .setOngoing(true)
                    .build();
            manager.notify(notificationId, notification);
        } finally {
            service.handler.postDelayed(this, 1000);
        }
    }
}
