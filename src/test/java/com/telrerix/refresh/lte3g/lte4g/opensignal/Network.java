/*
 * Test helper that puts the Robolectric device into a chosen network state and routes plain HTTP
 * through a local server. The wifi and mobile setters go through connect, which replaces the
 * connectivity shadow's active NetworkInfo with a connected one. wifi also installs a WifiInfo on
 * the WifiManager shadow, and none clears only the active network. proxy sets JVM-wide proxy
 * system properties that persist across tests, so each proxy call needs a matching stopProxy.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Sets the device's network state through Robolectric's shadows. */
public final class Network {

    public static void wifi(String ssid, int rssi, int linkSpeed) {
        // The active network becomes Wi-Fi with subtype 0 before the connection details are filled
        // in, so both the connectivity and Wi-Fi services describe the same link.
        connect(ConnectivityManager.TYPE_WIFI, 0);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setLinkSpeed(linkSpeed);
        // The BSSID is fixed; only SSID, RSSI and link speed vary per test.
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(wifiManager()).setConnectionInfo(info);
    }

    public static void mobile(int subtype) {
        connect(ConnectivityManager.TYPE_MOBILE, subtype);
    }

    /** Mobile data with the subtype's name, also answered for getNetworkInfo(TYPE_MOBILE), as on a phone. */
    public static void mobile(int subtype, String subtypeName) {
        mobile(subtype);
        // Reads back the object connect just stored, so the active network and the per-type
        // TYPE_MOBILE lookup answer with the same named NetworkInfo.
        NetworkInfo info = connectivityManager().getActiveNetworkInfo();
        info.setSubtype(subtype, subtypeName);
        shadowOf(connectivityManager()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
    }

    public static void none() {
        // Only the active network is cleared; WifiInfo and any per-type NetworkInfo set earlier
        // stay as they were.
        shadowOf(connectivityManager()).setActiveNetworkInfo(null);
    }

    private static void connect(int type, int subtype) {
        // CONNECTED for both detailed and coarse state, and available is true, so code that checks
        // any of these sees a live link.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivityManager()).setActiveNetworkInfo(info);
    }

    public static ConnectivityManager connectivityManager() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    public static TelephonyManager telephonyManager() {
        return (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Starts a server on this machine and makes it the HTTP proxy, so every request the app's HTTP
     * stand-ins make reaches the handler (with the full URL as its request URI).
     */
    public static HttpServer proxy(HttpHandler handler, Executor executor) throws IOException {
        // Port 0 lets the OS choose a free port, and backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(executor);
        server.createContext("/", handler);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The real port is only known after binding, so it is read back from the server's address.
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        return server;
    }

    public static void stopProxy(HttpServer server) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Stop delay 0 ends open exchanges at once instead of waiting for them.
        server.stop(0);
    }
}
