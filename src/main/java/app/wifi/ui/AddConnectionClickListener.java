/*
 * Records a network typed into the add dialog as a new row in the saved-connection table, then
 * asks the scanner screen to refresh its status. The dialog is dismissed before anything else, so
 * it closes even when the database write fails. Every failure is swallowed silently.
 */
package app.wifi.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_ScannerWifi;

import network.ConnectionStore;

/**
 * Saves the network (name/SSID + password) entered in the dialog, then
 * refreshes the scanner screen.
 */
public final class AddConnectionClickListener implements View.OnClickListener {

    public final I_ScannerWifi wifiScanner;
    public final AlertDialog dialog;
    public final EditText passwordField;
    public final String ssid;

    public AddConnectionClickListener(I_ScannerWifi wifiScanner, AlertDialog dialog, EditText passwordField, String ssid) {
        this.wifiScanner = wifiScanner;
        this.dialog = dialog;
        this.passwordField = passwordField;
        this.ssid = ssid;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        String password = passwordField.getText().toString();
        try {
            // A new ConnectionStore replaces the scanner's savedWifiStore on each click, so later
            // reads on that screen go through this instance.
            wifiScanner.savedWifiStore = new ConnectionStore(wifiScanner.getApplicationContext());
            SQLiteDatabase db = wifiScanner.savedWifiStore.getWritableDatabase();
            ContentValues values = new ContentValues();
            try {
                values.put("Connect_name", ssid);
                // The position columns get the text "0.0" and the note stays empty, because the
                // dialog collects only the password.
                values.put("Connect_pox", "0.0");
                values.put("Connect_poy", "0.0");
                values.put("Connect_ssid", ssid);
                values.put("Connect_note", "");
                values.put("Connect_password", password);
                db.insert("tbl_Hist_Connect", null, values);
                db.close();
            } catch (Exception e) {
                // do nothing
            }
            // The inner catch absorbs insert failures, so the refresh still runs then. It is
            // skipped only when creating the store or opening the database throws.
            wifiScanner.updateConnectionStatus();
        } catch (Exception e) {
            // do nothing
        }
    }
}
