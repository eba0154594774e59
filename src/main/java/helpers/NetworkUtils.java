package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

/**
 * Connection state of the active network and the quality word for a signal level.
 */
public final class NetworkUtils {

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The active network's ConnectivityManager type: 1 Wi-Fi, 0 mobile, -1 when nothing is
     * connected.
     */
    public static int getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    /**
     * Shows a quality word for the level, by the same dBm bands as the scanner's signal icons:
     * -50..-1, -70..-51, -100..-71, anything else.
     */
    public static void showSignalQuality(int dbm, TextView view) {
        String quality;
        if (dbm < 0 && dbm >= -50) {
            quality = "Excellent";
        } else if (dbm < -50 && dbm >= -70) {
            quality = "Good";
        } else if (dbm < -70 && dbm >= -100) {
            quality = "Fair";
        } else {
            quality = "Poor";
        }
        view.setText(quality);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
