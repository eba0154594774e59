/*
 * Robolectric tests of the Wi-Fi scanner screen I_ScannerWifi, checking the rows built from a
 * two-network scan, the add and edit password dialogs, and the way back to MainActivity. Every
 * test starts from the same scan and connection, set up before each one. The static helpers are
 * shared: openFromMain reaches the screen through the dashboard tile with location granted, row
 * fills the list before reading a row, add drives the add dialog, and savedPassword reads the
 * stored password straight from the ConnectionStore database.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.wifi.ui.WifiListAdapter;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_ScannerWifi;
import java.util.Arrays;
import network.ConnectionStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Wi-Fi scanner: the scan list, saving a password, editing it, back. */
@RunWith(RobolectricTestRunner.class)
public class ScannerWifiTest {

    /**
     * Runs before every test, so each screen sees Home first (level -45, 2437 MHz) and Cafe second
     * (level -75, 5180 MHz), with the current Wi-Fi connection named Home.
     */
    @Before
    public void twoNetworksHomeConnected() {
        Network.wifi("Home", -55, 72);
        shadowOf(Network.wifiManager()).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "", -45, 2437),
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:dd:ee:ff", "", -75, 5180)));
    }

    /** Opens a screen from MainActivity's tile the way the user does: tap, location granted. */
    static <T extends Activity> T openFromMain(int tile, Class<T> screen) {
        // setup() drives MainActivity through its lifecycle to a resumed, visible state, so its
        // tiles exist and take clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        // Feeds a granted coarse-location result for request code 200, as if the user allowed it
        // after the tap; the started screen is looked up only after this call.
        main.onRequestPermissionsResult(200, new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The intent is checked for its target class and then passed on, so the screen is built
        // with whatever extras MainActivity put in it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static View row(I_ScannerWifi s, int position) {
        // Without populateItems the list has no child views under Robolectric and getChildAt
        // returns null; child index equals adapter position here because the list starts at its
        // first item.
        shadowOf(s.wifiList).populateItems();
        return s.wifiList.getChildAt(position);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the password of the first row whose Connect_ssid matches, or null when none does;
     * try-with-resources closes the cursor.
     */
    static String savedPassword(String ssid) {
        try (Cursor c = new ConnectionStore(org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select Connect_password from tbl_Hist_Connect where Connect_ssid = ?", new String[]{ssid})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Taps the row, types the password into the add dialog and saves it. */
    static Dialog add(I_ScannerWifi s, int position, String password) {
        // The item click goes through the list's click listener, and the dialog it opens is then
        // taken as the latest one shown.
        shadowOf(s.wifiList).performItemClick(position);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(password);
        d.findViewById(R.id.textView16).performClick();
        return d;
    }

    @Test
    public void listsScanResultsAndMarksTheConnectedOne() {
        // The class check in openFromMain proves that imageView30 is the tile that leads to the
        // scanner.
        I_ScannerWifi s = openFromMain(R.id.imageView30, I_ScannerWifi.class);

        assertEquals(2, s.wifiList.getAdapter().getCount());
        View home = row(s, 0), cafe = row(s, 1);
        // The Home row shows the scan level -45, not the connection's -55, and channel 6 for 2437
        // MHz; the Cafe row shows channel 36 for 5180 MHz.
        assertEquals("Home 00:11:22:33:44:55 6 -45 dbm", text(home, R.id.textView7) + " " + text(home, R.id.textView8)
                + " " + text(home, R.id.textView10) + " " + text(home, R.id.textView11));
        assertEquals("Cafe 36 -75 dbm", text(cafe, R.id.textView7) + " " + text(cafe, R.id.textView10) + " " + text(cafe, R.id.textView11));
        // textView9 marks the connected network: it is visible only on Home, the name of the
        // connection set up before the test.
        assertEquals(View.VISIBLE, home.findViewById(R.id.textView9).getVisibility());
        assertEquals(View.GONE, cafe.findViewById(R.id.textView9).getVisibility());

        // Not connected to Wi-Fi: no row is marked.
        shadowOf(Network.wifiManager()).setConnectionInfo(ShadowWifiInfo.newInstance());
        // A fresh activity is built after the connection info is cleared, so the adapter is
        // computed again; connectedPosition -1 means no row matched.
        s = Robolectric.buildActivity(I_ScannerWifi.class).setup().get();
        assertEquals(-1, ((WifiListAdapter) s.wifiList.getAdapter()).connectedPosition);
        assertEquals(View.GONE, row(s, 0).findViewById(R.id.textView9).getVisibility());
    }

    @Test
    public void addDialogSavesThePasswordAndTheRowShowsTheLock() {
        I_ScannerWifi s = Robolectric.buildActivity(I_ScannerWifi.class).setup().get();
        // imageView4 is the lock icon, and it stays hidden while Cafe has no saved password.
        assertEquals(View.GONE, row(s, 1).findViewById(R.id.imageView4).getVisibility());

        shadowOf(s.wifiList).performItemClick(1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Cafe", text(d.getWindow().getDecorView(), R.id.textView14));
        // After the checkbox is clicked the field has no transformation method, so the password
        // shows as plain text.
        d.findViewById(R.id.checkBox).performClick();
        assertNull(((EditText) d.findViewById(R.id.editText)).getTransformationMethod());
        // textView17 here and imageView6 below both close the dialog without saving, as the later
        // null lookup shows.
        d.findViewById(R.id.textView17).performClick();
        assertFalse(d.isShowing());
        shadowOf(s.wifiList).performItemClick(1);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.imageView6).performClick();
        assertFalse(d.isShowing());
        assertNull(savedPassword("Cafe"));

        // add returns the dialog it used, so the later assertSame shows whether the row tap opened
        // a new one.
        d = add(s, 1, "secret1");
        assertFalse(d.isShowing());
        assertEquals("secret1", savedPassword("Cafe"));
        assertEquals(View.VISIBLE, row(s, 1).findViewById(R.id.imageView4).getVisibility());
        assertEquals(View.VISIBLE, row(s, 1).findViewById(R.id.textView6).getVisibility());
        // A saved row is edited through its lock icon; a tap on it opens no add dialog.
        shadowOf(s.wifiList).performItemClick(1);
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lockIconEditsTheSavedPasswordButNotWithABlankOne() {
        I_ScannerWifi s = Robolectric.buildActivity(I_ScannerWifi.class).setup().get();
        add(s, 1, "secret1");

        // The lock icon opens an edit dialog titled with the row's SSID, not the add dialog.
        row(s, 1).findViewById(R.id.imageView4).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Cafe", text(edit.getWindow().getDecorView(), R.id.textView14));
        EditText field = edit.findViewById(R.id.editText);
        // A spaces-only entry counts as blank: a toast appears, the dialog stays open and the
        // stored value is unchanged.
        field.setText("   ");
        edit.findViewById(R.id.textView16).performClick();
        assertEquals("Input password", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        assertEquals("secret1", savedPassword("Cafe"));

        // The same dialog and field are reused after the rejected entry.
        field.setText("secret2");
        edit.findViewById(R.id.textView16).performClick();
        assertFalse(edit.isShowing());
        assertEquals("secret2", savedPassword("Cafe"));
    }

    @Test
    public void backKeyAndBackIconOpenMainActivity() {
        I_ScannerWifi s = Robolectric.buildActivity(I_ScannerWifi.class).setup().get();
        // Each back path must start MainActivity; assertOpensMain takes the intent off the queue,
        // so the second check sees only the icon's start.
        s.onBackPressed();
        assertOpensMain(s);
        s.findViewById(R.id.imageView15).performClick();
        assertOpensMain(s);
    }

    static void assertOpensMain(Activity a) {
        // getNextStartedActivity removes the intent it returns; when nothing was started it
        // returns null and the chained call fails the test.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
