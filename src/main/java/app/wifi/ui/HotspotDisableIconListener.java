/*
 * Icon click handler that turns the hotspot off through the helper on every API level. It greys
 * the icon, stores std_a = 0 and swaps the screen's buttons so the enable button shows.
 */
package app.wifi.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;

import network.HotspotHelper;

/** Turns the hotspot off through the helper, greys the icon and swaps the on/off buttons. */
public final class HotspotDisableIconListener implements View.OnClickListener {

    public final I_Hotspot hotspot;
    public final ImageView icon;

    public HotspotDisableIconListener(I_Hotspot hotspot, ImageView icon) {
        this.hotspot = hotspot;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        HotspotHelper.turnOff(hotspot);
        icon.setColorFilter(Color.parseColor("#ababab"));
        SharedPreferences.Editor editor = hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
        editor.putInt("std_a", 0);
        editor.commit();
        // One of the two buttons is left visible; HotspotEnableIconListener performs the opposite
        // swap.
        hotspot.disableButton.setVisibility(View.GONE);
        hotspot.enableButton.setVisibility(View.VISIBLE);
    }
}
