/*
 * Starts a local-only hotspot through WifiManager and keeps the reservation the system returns in
 * a static field that turnOn and turnOff share. turnOff closes the reservation, which ends the
 * hotspot, and clears the field.
 */
package network;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;

/**
 * The hotspot on API 26 and above: a local-only hotspot, whose reservation is kept until it is
 * turned off.
 */
public final class HotspotHelper {
    /**
     * Null before onStarted runs and again after turnOff, so calling turnOff before a start does
     * nothing.
     */
    public static WifiManager.LocalOnlyHotspotReservation reservation;

    public static void turnOn(I_Hotspot hotspot) {
        WifiManager wifiManager = (WifiManager) hotspot.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            // Callbacks run on the main looper. An exception thrown by the call itself, such as a
            // SecurityException, is logged rather than passed to the caller.
            wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                @Override
                public void onStarted(WifiManager.LocalOnlyHotspotReservation started) {
                    reservation = started;
                }

                @Override
                public void onFailed(int reason) {
                    Log.e("HotspotHelper", "Local hotspot failed: " + reason);
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (Exception e) {
            Log.e("HotspotHelper", "Local hotspot not started: " + e);
        }
    }

    public static void turnOff(I_Hotspot hotspot) {
        if (reservation != null) {
            reservation.close();
            reservation = null;
        }
    }
}
