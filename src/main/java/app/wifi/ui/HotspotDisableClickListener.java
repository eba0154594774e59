/*
 * Click handler that turns the hotspot off and returns to the main screen. From API 26 the helper
 * does the work. Below that, the AP manager disables the access point and std_a in the
 * ConnectInfo_clone preferences is reset to 0. Both branches then show a toast and start
 * MainActivity.
 */
package app.wifi.ui;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;

import network.ApManager;
import network.HotspotHelper;

/** Turns the device hotspot off, on API < 26 through the AP manager and on API 26+ through the hotspot helper. */
public final class HotspotDisableClickListener implements View.OnClickListener {

    public final I_Hotspot hotspot;
    public final ApManager apManager;

    public HotspotDisableClickListener(I_Hotspot hotspot, ApManager apManager) {
        this.hotspot = hotspot;
        this.apManager = apManager;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            HotspotHelper.turnOff(hotspot);
        } else {
            apManager.disableAp();
            SharedPreferences.Editor editor = hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
            editor.putInt("std_a", 0);
            // commit writes synchronously, so the stored value is already updated when
            // MainActivity starts.
            editor.commit();
        }
        Toast.makeText(hotspot, "Turn OFF", Toast.LENGTH_SHORT).show();
        hotspot.startActivity(new Intent(hotspot, MainActivity.class));
    }
}
