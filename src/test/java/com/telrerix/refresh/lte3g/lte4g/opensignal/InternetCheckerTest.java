/*
 * Tests the internet checker screen, which shows the connection's name and speed at once and fills
 * its list from an IP lookup in the background. Before each test an HttpServer from Network.proxy
 * answers every request with a fixed JSON body, and it is stopped afterwards. rows() alternates
 * idling the main looper with short sleeps until the lookup has bound an adapter. The tests check
 * the row names and values in order, the mobile case, the no-connection case and both ways back.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.wifi.ui.SpeedResultAdapter;
import app.wifi.ui.SpeedResultItem;
import com.sun.net.httpserver.HttpServer;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Internetchecker;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Internet checker: connection name/speed, the ip-api rows, no connection, back. */
@RunWith(RobolectricTestRunner.class)
public class InternetCheckerTest {
    /**
     * Every value reappears in the expected row string, so a reordered or missing key fails that
     * one comparison.
     */
    static final String JSON = "{\"status\":\"success\",\"country\":\"Germany\",\"countryCode\":\"DE\",\"region\":\"BE\","
            + "\"regionName\":\"Berlin\",\"city\":\"Berlin\",\"zip\":\"10115\",\"lat\":52.52,\"lon\":13.4,"
            + "\"timezone\":\"Europe/Berlin\",\"isp\":\"Isp\",\"org\":\"Org\",\"as\":\"AS1 Net\",\"query\":\"203.0.113.9\"}";
    HttpServer server;

    @Before
    public void ipApiOnThisMachine() throws Exception {
        server = Network.proxy(x -> {
            byte[] body = JSON.getBytes(StandardCharsets.UTF_8);
            // The length is sent up front, and the body is written whole before close().
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        }, null);
    }

    @After
    public void stop() {
        Network.stopProxy(server);
    }

    static String text(I_Internetchecker c, int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }

    /** Runs the screen's main looper until the IP task has bound its list. */
    static ListAdapter rows(I_Internetchecker c) throws InterruptedException {
        ListView list = c.findViewById(R.id.listview);
        // The adapter is bound on the main thread after the background lookup ends, so the looper
        // is idled each round. 1000 rounds of 10 ms cap the wait at about ten seconds, and if
        // nothing is bound, null comes back.
        for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return list.getAdapter();
    }

    @Test
    public void connectedShowsNameSpeedAndTheIpApiRows() throws Exception {
        Network.wifi("Home", -55, 72);
        I_Internetchecker c = ScannerWifiTest.openFromMain(R.id.imageView34, I_Internetchecker.class);
        assertEquals("\"Home\" 72 Mbps", text(c, R.id.textView49) + " " + text(c, R.id.textView48) + " " + text(c, R.id.textView59));
        // The first figure must be 30..39 kbps, and the second must be that number divided by 2.3
        // to one decimal: 35 gives 15.2 kbps.
        int up = Integer.parseInt(text(c, R.id.textView61).replace(" kbps", ""));
        assertTrue(up >= 30 && up < 40);
        assertEquals(String.format("%.1f kbps", up / 2.3f), text(c, R.id.textView63));

        ListAdapter rows = rows(c);
        assertTrue(rows instanceof SpeedResultAdapter);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            SpeedResultItem item = (SpeedResultItem) rows.getItem(i);
            all.append(item.name).append('=').append(item.value).append(' ');
        }
        // JSON keys become capitalised row names in the order of the JSON, with isp, org and as
        // fully upper case.
        assertEquals("Status=success Country=Germany CountryCode=DE Region=BE RegionName=Berlin City=Berlin Zip=10115 "
                + "Lat=52.52 Lon=13.4 Timezone=Europe/Berlin ISP=Isp ORG=Org AS=AS1 Net Query=203.0.113.9 ", all.toString());
        // Position 1 is the country row, and its value lands in textView31.
        TextView country = rows.getView(1, null, null).findViewById(R.id.textView31);
        assertEquals("Germany", country.getText().toString());

        Network.mobile(13, "LTE");
        c = Robolectric.buildActivity(I_Internetchecker.class).setup().get();
        // On mobile the name is the subtype name, and the test expects a speed of 10 Mbps for LTE.
        assertEquals("LTE 10 Mbps", text(c, R.id.textView49) + " " + text(c, R.id.textView48) + " " + text(c, R.id.textView59));
    }

    @Test
    public void noConnectionLeavesNameSpeedAndRowsEmpty() throws Exception {
        Network.none();
        server.stop(0); // nothing answers, as with no network
        I_Internetchecker c = Robolectric.buildActivity(I_Internetchecker.class).setup().get();
        assertEquals("", text(c, R.id.textView49) + text(c, R.id.textView48));
        // With the server stopped the lookup fails, yet an adapter is still bound, with no rows.
        assertEquals(0, rows(c).getCount());
    }

    @Test
    public void backKeyAndBackIconOpenMainActivity() {
        I_Internetchecker c = Robolectric.buildActivity(I_Internetchecker.class).setup().get();
        c.onBackPressed();
        ScannerWifiTest.assertOpensMain(c);
        c.findViewById(R.id.imageView23).performClick();
        ScannerWifiTest.assertOpensMain(c);
    }
}
