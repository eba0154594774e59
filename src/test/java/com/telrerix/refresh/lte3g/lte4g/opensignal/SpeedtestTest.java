/*
 * Robolectric tests of the speed test screen I_Speedtest, whose HTTP traffic goes to a local
 * HttpServer started through Network.proxy before each test and stopped after it. answer serves
 * the lookup JSON, a 1 MiB body for 1M.iso and "ok" for anything else, records each request in
 * hits, and raises the traffic-stats sent counter for each form upload. until steps the main
 * looper while collecting gauge and upload-label pairs in seen, and rows reads the saved history
 * table. The pace field must be set before the screen opens, because the server reads it while
 * answering.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.DhcpInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Speedtest;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.SpeedtestUploadListener;

import database.HistoryDbHelper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTrafficStats;

import speedreport.SpeedSample;

/**
 * The speed test screen, with a server on this machine (through the HTTP proxy settings) in place
 * of the ip-api lookup, the 1M.iso download and the upload host.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedtestTest {
    /**
     * The proxy sees absolute request URIs, so entries in hits carry this full base URL.
     */
    private static final String HOST = "http://ipv4.ikoula.testdebit.info/";
    private HttpServer server;
    /**
     * A cached pool gives each request its own thread, so a slow download never blocks another
     * request.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /**
     * Server threads add entries while the test thread reads them, so a copy-on-write list is
     * used.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();
    /** Milliseconds between the 16 KiB steps of a response. */
    private volatile int pace = 2;
    /** The device's sent-bytes counter, which each Wi-Fi upload form adds 10000 to. */
    private int sent;
    /** "gauge upload-label" pairs seen while waiting. */
    private final Set<String> seen = new CopyOnWriteArraySet<>();

    @Before
    public void serve() throws Exception {
        // Any exception from answer is swallowed, and the exchange is always closed, so the client
        // sees the connection end even when it hung up mid-body.
        server = Network.proxy(ex -> {
            try {
                answer(ex);
            } catch (Exception e) {
                // the download window hangs up mid-body
            } finally {
                ex.close();
            }
        }, pool);
    }

    @After
    public void stop() {
        Network.stopProxy(server);
        // shutdownNow interrupts handler threads still sleeping inside answer.
        pool.shutdownNow();
    }

    /** Answers after a pause, reading and writing in small steps, so each stage takes a measurable time. */
    private void answer(HttpExchange ex) throws Exception {
        Thread.sleep(20);
        String uri = ex.getRequestURI().toString();
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // Reads the body in 8 KiB chunks with a 2 ms sleep after each, until read returns 0 or -1.
        for (int n; (n = ex.getRequestBody().read(b)) > 0; Thread.sleep(2)) {
            in.write(b, 0, n);
        }
        // Entry format is "METHOD uri body", where the body appears as its size when it is 10000
        // bytes or more and as text otherwise; a 1000000-byte upload gives "POST <HOST> 1000000",
        // and a bodiless GET ends in a space.
        hits.add(ex.getRequestMethod() + " " + uri + " " + (in.size() > 9999 ? in.size() : in));
        // Each form upload waits 250 ms and then adds 10000 to the sent total, so two forms report
        // 20000 bytes over at least 0.5 s.
        if (in.toString().startsWith("content=")) {
            Thread.sleep(250);
            ShadowTrafficStats.setTotalTxBytes(sent += 10000);
        }
        // 1 << 20 is 1048576 zero bytes; the lookup URL gets a JSON object with country and org,
        // and every other URI gets "ok".
        byte[] out = uri.equals("http://ip-api.com/json") ? "{\"country\":\"France\",\"org\":\"Test ISP\"}".getBytes()
                : uri.endsWith("/1M.iso") ? new byte[1 << 20] : "ok".getBytes();
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        // 16 KiB chunks with pace ms after each: 1 MiB is 64 chunks, at least 128 ms at pace 2 and
        // 2560 ms at pace 40.
        for (int i = 0; i < out.length; i += 16384, Thread.sleep(pace)) {
            os.write(out, i, Math.min(16384, out.length - i));
        }
    }

    /** Runs posted work until done holds, noting the gauge and upload label after each pass. */
    private void until(I_Speedtest a, BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 10 ms and then runs posted main-thread work; the test fails after 2000
        // passes and reports the pairs seen so far, such as "75 12.34".
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out: " + seen, i < 2000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            seen.add((int) a.speedGauge.getCurrentValue() + " " + a.uploadText.getText());
        }
    }

    /**
     * String.matches must match the whole entry, so "24 .*" means the gauge read 24, whatever the
     * label said.
     */
    private boolean seen(String regex) {
        return seen.stream().anyMatch(s -> s.matches(regex));
    }

    private static String texts(TextView... views) {
        StringBuilder s = new StringBuilder();
        for (TextView v : views) {
            s.append(v.getText()).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * Each row of tbl_Hist_Connect becomes name|speed|ping|download|upload|network, with network
     * read as an int.
     */
    private static List<String> rows(Context c) {
        List<String> rows = new ArrayList<>();
        HistoryDbHelper db = new HistoryDbHelper(c);
        Cursor k = db.getReadableDatabase()
                .rawQuery("select name, speed, ping, download, upload, network from tbl_Hist_Connect", null);
        while (k.moveToNext()) {
            rows.add(k.getString(0) + "|" + k.getString(1) + "|" + k.getString(2) + "|" + k.getString(3) + "|"
                    + k.getString(4) + "|" + k.getInt(5));
        }
        db.close();
        return rows;
    }

    /** Wi-Fi "HomeNet" with its address and DHCP details. */
    private static void wifi() throws Exception {
        Network.wifi("HomeNet", -55, 72);
        // The Wi-Fi run expects this address in ipAddressText.
        shadowOf(Network.wifiManager().getConnectionInfo()).setInetAddress(InetAddress.getByName("192.168.1.23"));
        // The gateway, lease and DNS values set here are the ones the Wi-Fi run expects to see as
        // text.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0;
        dhcp.dns1 = 0x08080808;
        dhcp.leaseDuration = 86400;
        shadowOf(Network.wifiManager()).setDhcpInfo(dhcp);
    }

    private static I_Speedtest open() {
        // Opened directly, without the dashboard tile and the permission step.
        return Robolectric.buildActivity(I_Speedtest.class).setup().get();
    }

    @Test
    public void wifiRunFromTheDashboardShowsTheFiguresAndSavesThem() throws Exception {
        wifi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textView88).performClick();
        // 0 is PackageManager.PERMISSION_GRANTED, so the dashboard goes on to start the speed test
        // screen.
        main.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {0});
        I_Speedtest a = Robolectric.buildActivity(I_Speedtest.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The run counts as finished once the start button is enabled again.
        until(a, a.startButton::isEnabled);

        System.out.println("Wi-Fi run: " + seen + " " + hits.size() + " requests, row " + rows(a));
        assertTrue(seen.toString(), seen("24 .*") && seen("75 .*") && seen("100 .*"));
        assertEquals("Test again", a.startButton.getText().toString());
        assertTrue(texts(a.pingText), texts(a.pingText).matches("\\d+(\\.\\d+)?"));
        assertEquals("72 Mbps 192.168.1.23 00:11:22:33:44:55 192.168.1.1 86400 8.8.8.8 -55", texts(a.speedValue,
                a.ipAddressText, a.bssidText, a.gatewayText, a.leaseDurationText, a.dnsText, a.signalText));
        assertEquals("France Test ISP", texts(a.countryText, a.operatorText));
        float down = Float.parseFloat(texts(a.downloadText));
        float up = Float.parseFloat(texts(a.uploadText));
        assertTrue(down + " / " + up, down > 0 && up > 0 && up < down);
        // 1 MiB is 8.39 Mbit, in 64 steps of at least pace ms; 20000 bytes sent are 0.16 Mbit, in at least 0.5 s.
        assertTrue(down + " Mbps", down <= 8.388608f * 1000 / (64 * pace));
        assertTrue(up + " Mbps", up <= 0.32f);
        assertEquals("Mbps Mbps", texts(a.downloadUnitText, a.uploadUnitText));
        assertTrue(hits.toString(), hits.contains("GET " + HOST + "1M.iso "));
        // Exactly two form posts, each with 1024 word characters and guestbookName=default, which
        // matches the 20000 sent bytes.
        assertEquals(2, hits.stream().filter(h -> h.matches("POST " + HOST + " content=\\w{1024}&guestbookName=default")).count());
        // One saved row: the quoted SSID, the link speed 72, ping with " ms", the download and
        // upload labels, and network type 1 for this Wi-Fi run.
        assertEquals(List.of("\"HomeNet\"|72 Mbps|" + texts(a.pingText) + " ms|" + texts(a.downloadText) + "|"
                + texts(a.uploadText) + "|1"), rows(a));
    }

    @Test
    public void mobileRunUploadsThenDownloadsOnceAndSavesTheRow() throws Exception {
        // The country ISO and SIM operator set here feed the country and operator labels, which
        // read "fr Orange".
        Network.mobile(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        shadowOf(Network.telephonyManager()).setNetworkCountryIso("fr");
        shadowOf(Network.telephonyManager()).setSimOperatorName("Orange");
        // One 1M.iso body outlasts the 2-second download window.
        pace = 40;
        I_Speedtest a = open();
        // After the gauge reaches 100, a 300 ms sleep and another idle let late posts land before
        // the assertions.
        until(a, () -> a.gaugeValue == 100);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Mobile run: " + seen + ", " + hits.size() + " requests");
        assertEquals(R.drawable.i_4g, shadowOf(a.signalIcon.getDrawable()).getCreatedFromResId());
        // The shown LTE speed is some value from 10 to 24 Mbps.
        assertTrue(texts(a.speedValue), texts(a.speedValue).matches("(1\\d|2[0-4]) Mbps"));
        assertEquals("fr Orange", texts(a.countryText, a.operatorText));
        // Loopback takes the 1 MB upload at once: its samples are mostly too fast to be shown (see
        // the next test for how they show).
        assertTrue(seen.toString(), seen("75 .*"));
        assertTrue(hits.toString(), hits.contains("POST " + HOST + " 1000000"));
        // pace 40 makes the single 1 MiB body outlast the window, and exactly one download request
        // is made.
        assertEquals(1, hits.stream().filter(h -> h.equals("GET " + HOST + "1M.iso ")).count());
        assertTrue(texts(a.uploadText), texts(a.uploadText).matches("\\d+\\.\\d\\d"));
        assertTrue(texts(a.downloadText, a.downloadUnitText), texts(a.downloadText, a.downloadUnitText).matches("\\d+\\.\\d\\d Mbps"));
        assertEquals(View.INVISIBLE, a.downloadProgress.getVisibility());
        assertEquals(100f, a.speedGauge.getCurrentValue(), 0f);
        assertTrue(a.startButton.isEnabled());
        assertEquals("Test again", a.startButton.getText().toString());
        // The speed is the subtype's estimate, drawn again when saved.
        assertEquals(List.of("LTE|N|" + texts(a.pingText) + " ms|" + texts(a.downloadText) + "|" + texts(a.uploadText) + "|4"),
                rows(a).stream().map(r -> r.replaceFirst("\\|(1\\d|2[0-4]) Mbps\\|", "|N|")).toList());
    }

    @Test
    public void uploadSamplesShowScaledAndTooFastOnesAreDropped() {
        Network.none();
        I_Speedtest a = open();
        // The listener is driven by hand with samples, through the activity's MobileSpeedProbe and
        // without any network.
        SpeedtestUploadListener upload = new SpeedtestUploadListener(a.new MobileSpeedProbe());
        upload.onUploadProgress(new SpeedSample(BigDecimal.valueOf(262144)));
        // The two rates differ fiftyfold, yet the label ends at 2.00 and the gauge at 2: one
        // sample is shown scaled and the other is dropped.
        upload.onUploadProgress(new SpeedSample(BigDecimal.valueOf(100 * 131072)));
        assertEquals("2.00", texts(a.uploadText));
        assertEquals(2f, a.speedGauge.getCurrentValue(), 0f);

        // A sample without a rate shows a stand-in figure, which the average then counts as shown.
        upload.onUploadProgress(new SpeedSample(BigDecimal.ZERO));
        float shown = Float.parseFloat(texts(a.uploadText));
        // A no-op executor keeps any AsyncTask started by onUploadFinished from ever running.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        upload.onUploadFinished(new SpeedSample(BigDecimal.ZERO));
        // The tolerance of 0.011 allows for the two-decimal rounding of the labels.
        assertEquals((2 + shown) / 2, Float.parseFloat(texts(a.uploadText)), 0.011f);
        // An upload that ends with no sample at all averages to 0.
        upload.onTestComplete();
        assertEquals("0.00", texts(a.uploadText));
    }

    @Test
    public void testAgainResetsTheLabelsAndRunsTheChainAgain() throws Exception {
        wifi();
        I_Speedtest a = open();
        until(a, a.startButton::isEnabled);
        a.startButton.performClick();
        assertFalse(a.startButton.isEnabled());
        assertEquals("00 00 00", texts(a.pingText, a.downloadText, a.uploadText));
        until(a, a.startButton::isEnabled);
        assertEquals(2, rows(a).size());
        assertEquals(2, hits.stream().filter(h -> h.contains("1M.iso")).count());
    }

    @Test
    public void noConnectionEndsTheTestAndTestAgainWithoutAChain() {
        // Tasks are collected instead of run; an empty list proves that no AsyncTask was started.
        List<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        Network.none();
        I_Speedtest a = open();
        // The first pass checks the state after opening, and the second checks it after "Test
        // again".
        for (int run = 0; run < 2; run++) {
            assertEquals(List.of(), tasks);
            assertEquals(List.of(View.GONE, View.GONE, View.GONE), List.of(a.pingProgress.getVisibility(),
                    a.downloadProgress.getVisibility(), a.uploadProgress.getVisibility()));
            assertEquals("", texts(a.countryText, a.operatorText));
            assertTrue(a.startButton.isEnabled());
            assertEquals("Test again", a.startButton.getText().toString());
            // "Test again" offline ends the same way, with no request.
            a.startButton.performClick();
        }
        // No request at all reached the local server.
        assertEquals(List.of(), hits);
    }

    @Test
    public void backKeyAndBackButtonOpenTheDashboard() {
        Network.none();
        I_Speedtest a = open();
        // The back key and imageButton3 each start MainActivity; each intent is taken off the
        // queue as it is checked.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.imageButton3).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdBlockFollowsPremiumAndRemoveAd() {
        Network.none();
        // Each open builds a new activity that reads the current preferences; commit writes them
        // before the next open.
        assertEquals(View.VISIBLE, open().findViewById(R.id.my_template).getVisibility());
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences p = app.getSharedPreferences(app.getString(R.string.app_name), 0);
        p.edit().putBoolean("isRemoveAd", true).commit();
        assertEquals(View.GONE, open().findViewById(R.id.my_template).getVisibility());
        // Premium 1 brings the ad block back even though isRemoveAd is still true.
        p.edit().putInt("Premium", 1).commit();
        assertEquals(View.VISIBLE, open().findViewById(R.id.my_template).getVisibility());
    }
}
