/*
 * Click handler that turns the hotspot on and then always opens MainActivity. From API 26 it
 * defers to the helper and shows a toast at once. Below that it requires a password of at least 8
 * characters, turns Wi-Fi off and disables any running access point. It then builds a
 * WifiConfiguration from the SSID and password fields and enables the access point through
 * WifiManager methods found by reflection. Only a true result shows the success toast and stores
 * std_a = 1.
 */
package app.wifi.ui;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;

import java.lang.reflect.Method;

import network.ApManager;
import network.HotspotHelper;

/**
 * Validates the SSID/password and enables the device hotspot on API < 26
 * (via reflection), or hands off to the hotspot helper on API 26+.
 */
public final class HotspotEnableClickListener implements View.OnClickListener {

    public final I_Hotspot hotspot;
    public final ApManager apManager;

    public HotspotEnableClickListener(I_Hotspot hotspot, ApManager apManager) {
        this.hotspot = hotspot;
        this.apManager = apManager;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On this path the password length is not checked and no preference is written here.
            HotspotHelper.turnOn(hotspot);
            Toast.makeText(hotspot, "Turn ON Mobile Hotspot", Toast.LENGTH_SHORT).show();
        } else {
            Boolean valid;
            // A 7-character password gives false, so the field gets focus and a warning toast.
            // With 8 or more characters the code goes on to enable the access point.
            if (hotspot.passwordInput.getText().length() < 8) {
                valid = Boolean.FALSE;
            } else {
                valid = Boolean.TRUE;
            }
            if (!valid.booleanValue()) {
                hotspot.passwordInput.requestFocus();
                Toast.makeText(hotspot, "The password must have at least 8 character", Toast.LENGTH_SHORT).show();
            } else {
                String ssid = hotspot.ssidInput.getText().toString();
                String password = hotspot.passwordInput.getText().toString();

                WifiManager wifiManager = apManager.wifiManager;
                // Wi-Fi is switched off before any access point call, and it stays off even if
                // enabling later fails.
                wifiManager.setWifiEnabled(false);

                // Turn off the access point if it is already on
                boolean isApOn = false;
                try {
                    Method isWifiApEnabledMethod = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
                    isWifiApEnabledMethod.setAccessible(true);
                    // If the lookup or the call throws, isApOn stays false and the code only logs
                    // that the AP is off instead of disabling it.
                    isApOn = (Boolean) isWifiApEnabledMethod.invoke(wifiManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isApOn) {
                    apManager.disableAp();
                } else {
                    Log.e("ApManager", "WifiAp is turned off");
                }

                WifiConfiguration wifiConfiguration = new WifiConfiguration();
                wifiConfiguration.SSID = ssid;
                wifiConfiguration.preSharedKey = password;
                // Key-management bit 4 and the OPEN auth algorithm are set as given. The SSID and
                // password go in exactly as typed.
                wifiConfiguration.allowedKeyManagement.set(4);
                wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                boolean enabled = false;
                try {
                    // setWifiApEnabled is also reached by reflection. If it fails, the exception
                    // is only printed, and neither the success toast nor the flag below follows.
                    Method setWifiApEnabledMethod = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, Boolean.TYPE);
                    enabled = ((Boolean) setWifiApEnabledMethod.invoke(wifiManager, wifiConfiguration, Boolean.TRUE)).booleanValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (enabled) {
                    Toast.makeText(hotspot, "Turn ON Mobile Hotspot", Toast.LENGTH_SHORT).show();
                    // Below API 26 an enabled AP stores std_a = 1 in ConnectInfo_clone; the disable
                    // listeners write 0 to the same key.
                    SharedPreferences.Editor editor = hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
                    editor.putInt("std_a", 1);
                    editor.commit();
                }
            }
        }
        // This runs on every path, including a too-short password, so each click ends by moving to
        // MainActivity.
        hotspot.startActivity(new Intent(hotspot, MainActivity.class));
    }
}
