/*
 * Lists the Wi-Fi networks from the system's scan results and opens a password popup for a tapped
 * network that has no saved connection. onCreate creates the store, list and click handlers, asks
 * for a scan, then calls updateConnectionStatus. updateConnectionStatus refills the shared
 * networks list and gives it to WifiListAdapter with the connected row's index. Row taps read
 * networks by position, so the list and the adapter must be set together. The back button and the
 * back key both start MainActivity.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import java.util.ArrayList;

import app.wifi.ui.AddConnectionClickListener;
import app.wifi.ui.CancelDialogListener;
import app.wifi.ui.CloseDialogListener;
import app.wifi.ui.PasswordVisibilityListener;
import app.wifi.ui.WifiListAdapter;
import app.wifi.ui.WifiNetwork;

import network.ConnectionStore;

/**
 * Wi-Fi scanner screen. It lists the networks of the last scan, marks the connected one, and
 * saves a password for a network whose row is tapped.
 */
public class I_ScannerWifi extends e.d_2 {
    /**
     * Checked on each row tap to decide whether the add popup opens.
     */
    public ConnectionStore savedWifiStore;
    /**
     * Reused across refreshes: updateConnectionStatus clears and refills it, and tap positions
     * index into it.
     */
    public ArrayList<WifiNetwork> networks;
    public ListView wifiList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iscanner_wifi);
        savedWifiStore = new ConnectionStore(getApplicationContext());
        networks = new ArrayList<>();
        wifiList = findViewById(R.id.listview);
        wifiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                // Saved networks are edited through their lock icon; only unsaved ones get the
                // add dialog.
                String ssid = networks.get(position).ssid;
                if (!savedWifiStore.hasConnection(ssid)) {
                    showAddConnection(ssid);
                }
            }
        });
        findViewById(R.id.imageView15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).startScan();
        // Runs right after startScan returns, so it shows the results the system already holds,
        // not those of the scan just asked for.
        updateConnectionStatus();
    }

    /**
     * Rebuilds the list from the last scan results; the row whose BSSID is the connected one is
     * marked connected.
     */
    public final void updateConnectionStatus() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // When the info or its BSSID is null, connectedBssid is null and no row matches, since
        // results with a null BSSID are skipped.
        String connectedBssid = wifiManager.getConnectionInfo() != null ? wifiManager.getConnectionInfo().getBSSID() : null;
        networks.clear();
        // Stays -1 when no scan result has the connected BSSID.
        int connectedPosition = -1;
        for (ScanResult result : wifiManager.getScanResults()) {
            if (result.BSSID != null && result.BSSID.equals(connectedBssid)) {
                // Taken before the add, so it is the index this result gets. If several results
                // share the BSSID, the last one wins.
                connectedPosition = networks.size();
            }
            networks.add(new WifiNetwork(result.SSID, result.BSSID, channelOf(result.frequency), String.valueOf(result.level)));
        }
        // A new adapter is set on each refresh, carrying the connected position.
        wifiList.setAdapter(new WifiListAdapter(this, networks, connectedPosition));
    }

    /**
     * Channel number for a frequency in MHz: 2.4 GHz channels 1..14, then the 5 GHz channels.
     */
    public static int channelOf(int frequency) {
        // 2484 MHz is channel 14, which lies off the 5 MHz steps of channels 1 to 13.
        if (frequency == 2484) {
            return 14;
        }
        if (frequency < 2484) {
            // For example, 2412 gives (2412 - 2407) / 5 = 1, and 2472 gives 13.
            return (frequency - 2407) / 5;
        }
        // For example, 5180 gives 36. Integer division truncates a frequency that is off the 5 MHz
        // grid.
        return (frequency - 5000) / 5;
    }

    public final void showAddConnection(String ssid) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_add_connection, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(popupView).show();
        // The transparent window background leaves only the popup layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) popupView.findViewById(R.id.textView14)).setText(ssid);
        // The same field goes to the visibility toggle and to the add listener.
        EditText passwordField = popupView.findViewById(R.id.editText);
        ((CheckBox) popupView.findViewById(R.id.checkBox)).setOnCheckedChangeListener(new PasswordVisibilityListener(passwordField));
        // textView16 adds the connection, textView17 cancels and imageView6 closes; each listener
        // gets the dialog.
        popupView.findViewById(R.id.textView16).setOnClickListener(new AddConnectionClickListener(this, dialog, passwordField, ssid));
        popupView.findViewById(R.id.textView17).setOnClickListener(new CancelDialogListener(dialog));
        popupView.findViewById(R.id.imageView6).setOnClickListener(new CloseDialogListener(dialog));
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so this screen is not finished; MainActivity is started on top, as
        // with imageView15.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
