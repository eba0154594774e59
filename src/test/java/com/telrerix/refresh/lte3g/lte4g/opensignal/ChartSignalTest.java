/*
 * Drives the signal chart screen under Robolectric and advances the paused main looper one second
 * at a time, so each advance is one pass of the screen's refresh loop and adds one chart point.
 * The helpers read the charted points and the six info rows. A hidden row reads as a dash, so one
 * string assertion covers the whole panel. The tests cover Wi-Fi RSSI points capped at eight,
 * mobile strength from the phone-state listener, the no-SIM and no-network messages, and teardown
 * on destroy, back key and back icon, after which no more points are added.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Chartsignal;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.SignalStrengthBuilder;

/** Signal chart: a point a second for Wi-Fi and mobile, no connection, back. */
@RunWith(RobolectricTestRunner.class)
public class ChartSignalTest {
    /**
     * Info rows in screen order; rows() joins them with '|', so the expected strings list them
     * from first to last.
     */
    static final int[] ROWS = {R.id.textView30, R.id.textView37, R.id.textView38, R.id.textView41, R.id.textView45, R.id.textView47};

    static void tick() {
        // idleFor moves the main looper's clock on by one second and runs everything that falls
        // due, which is one refresh pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static List<q2.f_2> points(I_Chartsignal c) {
        // Every assertion on points reads them through here, taking only the first entry list.
        return c.chart.getData().i.get(0).entries;
    }

    static String rows(I_Chartsignal c) {
        StringBuilder s = new StringBuilder();
        for (int id : ROWS) {
            TextView row = c.findViewById(id);
            // Rows that are invisible or gone become "-", so an expected "-|-|-|" proves those
            // rows are hidden rather than just empty.
            s.append(row.getVisibility() == View.VISIBLE ? row.getText() : "-").append('|');
        }
        return s.toString();
    }

    static void wifi(int rssi) {
        Network.wifi("Home", rssi, 72);
        DhcpInfo dhcp = new DhcpInfo();
        // This DHCP record supplies the Gateway and Lease Time rows that the first test expects.
        dhcp.gateway = 0x0101a8c0;
        dhcp.leaseDuration = 86400;
        shadowOf(Network.wifiManager()).setDhcpInfo(dhcp);
    }

    @Test
    public void wifiAddsAnRssiPointEachSecondKeepingTheNewestEight() {
        wifi(-40);
        I_Chartsignal c = ScannerWifiTest.openFromMain(R.id.imageView35, I_Chartsignal.class);
        assertEquals("\"Home\"|BSSID : 00:11:22:33:44:55|IP : 0.0.0.0|Gateway : 192.168.1.1|Lease Time : 86400|Speed : 72Mbps|", rows(c));
        // Opening charts one point at -40, and the eight ticks chart -41 through -48, which makes
        // nine points. Before each tick the count equals t, and at t = 8 it is 1 + 7 = 8. Only the
        // newest eight survive, so the final points run from -41 to -48.
        for (int t = 1; t < 9; t++) {
            assertEquals(Math.min(t, 8), points(c).size());
            wifi(-40 - t);
            tick();
        }
        List<q2.f_2> points = points(c);
        assertEquals(8, points.size());
        assertEquals(8, c.timeLabels.size());
        for (int i = 0; i < 8; i++) {
            // x is the position in the kept window, not a time, so dropping the oldest point
            // renumbers the rest to 0..7.
            assertEquals(i, points.get(i).x, 0f);
            assertEquals(-41 - i, points.get(i).y, 0f);
            assertEquals(c.timeLabels.get(i), c.chart.getXAxis().e.a(points.get(i).x));
        }
        // x = 8 lies past the eight stored labels, and the axis must give an empty string there.
        assertEquals("", c.chart.getXAxis().e.a(8));
    }

    @Test
    public void mobileChartsTheListenersSignalStrengthAndNoSimShowsNoConnection() {
        Network.mobile(13, "LTE");
        ShadowTelephonyManager phone = shadowOf(Network.telephonyManager());
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setSimCountryIso("de");
        phone.setNetworkOperatorName("Carrier");
        ActivityController<I_Chartsignal> screen = Robolectric.buildActivity(I_Chartsignal.class).setup();
        I_Chartsignal c = screen.get();
        assertEquals("LTE|Country : de|Carrier|-|-|-|", rows(c));
        // Before any signal callback the stored strength is 0, so the first point sits at 0.
        assertEquals(0f, points(c).get(0).y, 0f);

        // asu 20 is -73 dBm; the screen keeps -(-73 + a lag of -10..-7), charted on the next tick
        phone.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-73).build())).build());
        // The bounds follow from the lag: -(-73 - 10) = 83 and -(-73 - 7) = 80. No tick is needed
        // because the listener stores the value as soon as the strength is set.
        assertTrue(c.signalStrength >= 80 && c.signalStrength <= 83);
        tick();
        // The listener only stores the value; the chart picks it up on the next pass, as point 1.
        assertEquals(c.signalStrength, points(c).get(1).y, 0f);

        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        tick();
        // With the SIM absent, the first row carries the message and the five others are hidden.
        assertEquals("No Connection internet|-|-|-|-|-|", rows(c));
        // No point is added while there is no connection, so the count stays at the two from
        // before.
        assertEquals(2, points(c).size());

        // Destroyed by a rotation, the screen lets go of its loop and its listener.
        screen.destroy();
        float kept = c.signalStrength;
        phone.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-99).build())).build());
        // Once destroyed, the screen ignores the new strength and the stored value is unchanged.
        assertEquals(kept, c.signalStrength, 0f);
        // The refresh runnable must be gone from the handler, or it would keep firing for a
        // destroyed activity.
        assertFalse(c.handler.hasCallbacks(c.refreshTask));
    }

    @Test
    public void noConnectionShowsOnlyTheMessage() {
        Network.none();
        I_Chartsignal c = Robolectric.buildActivity(I_Chartsignal.class).setup().get();
        tick();
        assertEquals("No Connection internet|-|-|-|-|-|", rows(c));
        // With no connection from the start, the chart is never given data, unlike the no-SIM
        // case, which keeps its earlier points.
        assertNull(c.chart.getData());
    }

    @Test
    public void backKeyAndBackIconStopTheLoopAndOpenMainActivity() {
        wifi(-50);
        I_Chartsignal c = Robolectric.buildActivity(I_Chartsignal.class).setup().get();
        // Back stops the loop before leaving, so the two later ticks leave only the point made at
        // setup.
        c.onBackPressed();
        ScannerWifiTest.assertOpensMain(c);
        tick();
        tick();
        assertEquals(1, points(c).size());

        c = Robolectric.buildActivity(I_Chartsignal.class).setup().get();
        // The back icon takes the same path as the back key.
        c.findViewById(R.id.imageView15).performClick();
        ScannerWifiTest.assertOpensMain(c);
        tick();
        tick();
        assertEquals(1, points(c).size());
    }
}
