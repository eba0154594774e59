package app.wifi.ui;

/**
 * One scanned Wi-Fi network: SSID, BSSID, channel and signal level in dBm as text.
 */
public final class WifiNetwork {
    public final String ssid;
    public final String bssid;
    public final int channel;
    public final String level;

    public WifiNetwork(String ssid, String bssid, int channel, String level) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.channel = channel;
        this.level = level;
    }
}
