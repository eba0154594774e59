/*
 * Exercises MainActivity's dashboard. Its one-second refresh loop reads the current connection
 * into the signal icon, network name, arc gauge, dBm text and quality word, and its buttons open
 * the feature screens. Each test builds the activity with start(), changes the network state, then
 * calls tick() before reading views. next() pops the next started intent and reports the
 * component's class name, or the action when there is no component, so permission requests and
 * screen launches can be checked in order. The loop's runnable must be posted while the dashboard
 * is shown, and removed when it opens another screen, pauses or goes back.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.shinelw.library.ColorArcProgressBar;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.*;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's dashboard: the live connection view, the feature buttons, and back to ExitApp. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Action of the intent Robolectric records when an activity requests runtime permissions;
     * next() returns it because that intent has no component.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    private MainActivity main;
    private ActivityController<MainActivity> screen;

    private MainActivity start() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The controller is kept as well, so tests can pause and resume the same activity.
        return main = screen.get();
    }

    /** One pass of the refresh loop. */
    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The screen (or the permission dialog's action) that was started next, or null. */
    private String next() {
        Intent i = shadowOf(main).getNextStartedActivity();
        // Explicit intents report their target class; the permission intent has no component, so
        // its action is reported instead.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    private void assertView(int icon, String network, float value, float max, String unit) {
        // getCreatedFromResId tells which drawable resource the icon was made from.
        assertEquals(icon, shadowOf(main.signalIcon.getDrawable()).getCreatedFromResId());
        assertEquals(network, text(R.id.textView6));
        ColorArcProgressBar bar = main.findViewById(R.id.bar1);
        assertEquals(value, bar.getCurrentValue(), 0.001);
        assertEquals(max, bar.getMaxValue(), 0);
        assertEquals(unit, bar.getUnit());
    }

    @Test
    public void wifiGaugeScaleAndQualityWordFollowTheLink() {
        // Each row is link speed, expected gauge max and RSSI. Speeds 99 and 100 fall on either
        // side of the first scale step (a max of 150 against 250), and 999 still reads in Mbps, on
        // a max of 1250. The RSSI values sit on the edges of the words: -50 is still Excellent,
        // -70 Good, -100 Fair, and -101 is already Poor.
        int[][] cases = {{99, 150, -50}, {100, 250, -70}, {499, 550, -100}, {999, 1250, -101}};
        String[] words = {"Excellent", "Good", "Fair", "Poor"};
        start();
        for (int i = 0; i < cases.length; i++) {
            Network.wifi("HomeNet", cases[i][2], cases[i][0]);
            tick();
            assertView(R.drawable.conn_wifi_1, "\"HomeNet\"", cases[i][0], cases[i][1], "Mbps");
            assertEquals(cases[i][2] + " dbm", text(R.id.textView83));
            assertEquals(words[i], text(R.id.textView81));
        }
        // A hidden SSID falls back to "Wifi", and 1200 Mbps switches the unit to Gbps: 1200 / 1000
        // = 1.2 on a scale of 5. -51 is one step past the Excellent edge, so it reads Good.
        Network.wifi("<unknown ssid>", -51, 1200);
        tick();
        assertView(R.drawable.conn_wifi_1, "Wifi", 1.2f, 5, "Gbps");
        assertEquals("Good", text(R.id.textView81));
    }

    @Test
    public void droppedNetworkShowsNoConnection() {
        Network.wifi("HomeNet", -55, 72);
        start();
        Network.none();
        tick();
        // No connection resets the gauge to 0 on the 150 Mbps scale, shows "0" as the dBm text and
        // leaves the quality word empty.
        assertView(R.drawable.i_nullcon, "No Connection !", 0, 150, "Mbps");
        assertEquals("0", text(R.id.textView83));
        assertEquals("", text(R.id.textView81));
    }

    @Test
    public void mobileShowsSubtypeGenerationAndSpeedEstimate() {
        // Each row is subtype, expected icon, lowest and highest allowed speed, and gauge max. The
        // speed is an estimate within a range, so only its bounds and that it is a whole number
        // are checked.
        int[][] cases = {{NETWORK_TYPE_EDGE, R.drawable.i_2g, 50, 99, 1800}, {NETWORK_TYPE_UMTS, R.drawable.i_3g, 400, 699, 1800},
                {NETWORK_TYPE_LTE, R.drawable.i_4g, 10, 17, 100}, {NETWORK_TYPE_NR, R.drawable.i_5g, 15, 24, 100}};
        String[][] names = {{"EDGE", "kbps"}, {"UMTS", "Kbps"}, {"LTE", "Mbps"}, {"NR", "Mbps"}};
        start();
        for (int i = 0; i < cases.length; i++) {
            Network.mobile(cases[i][0]);
            // The subtype name is set explicitly because the network name row shows it.
            Network.connectivityManager().getActiveNetworkInfo().setSubtype(cases[i][0], names[i][0]);
            tick();
            tick(); // a first pass after a smaller scale clamps "Kbps" to it
            float speed = ((ColorArcProgressBar) main.findViewById(R.id.bar1)).getCurrentValue();
            assertTrue(names[i][0] + " " + speed, speed >= cases[i][2] && speed <= cases[i][3] && speed == (int) speed);
            // The measured speed is passed back as the expected value, so assertView checks the
            // icon, name, max and unit exactly.
            assertView(cases[i][1], names[i][0], speed, cases[i][4], names[i][1]);
        }
        // On Wi-Fi the mobile signal no longer writes the dBm text.
        Network.wifi("HomeNet", -55, 72);
        tick();
        // The strength is set without a tick, so any write from the mobile listener would show up
        // in the assertion below.
        shadowOf(Network.telephonyManager()).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-73).build())).build());
        assertEquals("-55 dbm", text(R.id.textView83));
    }

    @Test
    public void locationButtonsAskThenOpenTheirScreenOnGrant() {
        // Buttons and targets are parallel arrays; the gauge itself (bar1) also opens the speed
        // test.
        int[] buttons = {R.id.textView88, R.id.imageView35, R.id.imageView30, R.id.imageView34, R.id.imageView36,
                R.id.imageView38, R.id.imageView11, R.id.bar1};
        Class<?>[] targets = {I_Speedtest.class, I_Chartsignal.class, I_ScannerWifi.class, I_Internetchecker.class,
                WhoisConnect.class, ChangeDNS.class, N_Pingcmd.class, I_Speedtest.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each button gets a fresh activity, so its permission request and launch are the only
            // ones recorded.
            start().findViewById(buttons[i]).performClick();
            PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(200, request.requestCode);
            assertArrayEquals(main.locationPermissions, request.requestedPermissions);
            assertEquals(ASK, next());
            // Results of 0 are PERMISSION_GRANTED; granting must start the target screen.
            main.onRequestPermissionsResult(200, request.requestedPermissions, new int[] {0, 0});
            assertEquals(targets[i].getName(), next());
            // Leaving for a feature screen removes the refresh runnable.
            assertFalse(main.handler.hasCallbacks(main.refreshTask));
        }
        // Back on the dashboard the loop runs again, and it stops whenever the screen is left.
        screen.pause().resume();
        // Resuming posts the loop again, and pausing removes it again.
        assertTrue(main.handler.hasCallbacks(main.refreshTask));
        screen.pause();
        assertFalse(main.handler.hasCallbacks(main.refreshTask));
    }

    @Test
    public void deniedLocationOpensNothingWhileHotspotAndHistoryOpenDirectly() {
        // Hotspot and history open at once, and no permission request is recorded for either.
        start().findViewById(R.id.imageView33).performClick();
        assertEquals(I_Hotspot.class.getName(), next());
        main.findViewById(R.id.imageView39).performClick();
        assertEquals(c_Histtory_connection.class.getName(), next());
        assertNull(shadowOf(main).getLastRequestedPermission());

        main.findViewById(R.id.imageView11).performClick();
        // Results of -1 are PERMISSION_DENIED. The outcome is a toast, the permission intent from
        // the click, and no screen after it; the loop keeps running because the dashboard was
        // never left.
        main.onRequestPermissionsResult(200, main.locationPermissions, new int[] {-1, -1});
        assertEquals("Allow permission access!", ShadowToast.getTextOfLatestToast());
        assertEquals(ASK, next());
        assertNull(next());
        assertTrue(main.handler.hasCallbacks(main.refreshTask));
    }

    @Test
    public void backOpensExitAppWhichRatesOrCloses() {
        start().onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitApp.class.getName(), exit.getComponent().getClassName());
        // Back removes the loop before ExitApp is shown.
        assertFalse(main.handler.hasCallbacks(main.refreshTask));

        // ExitApp is built from the exact intent that MainActivity sent.
        ExitApp exitApp = Robolectric.buildActivity(ExitApp.class, exit).setup().get();
        exitApp.findViewById(R.id.textView).performClick();
        Intent rate = shadowOf(exitApp).getNextStartedActivity();
        // The rate button sends a view intent for the app's own package page and leaves ExitApp
        // running.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.telrerix.refresh.lte3g.lte4g.opensignal",
                rate.getDataString());
        assertFalse(exitApp.isFinishing());
        exitApp.findViewById(R.id.textView4).performClick();
        // The other button finishes ExitApp, and so does back, checked on a second instance.
        assertTrue(exitApp.isFinishing());

        ExitApp again = Robolectric.buildActivity(ExitApp.class, exit).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
