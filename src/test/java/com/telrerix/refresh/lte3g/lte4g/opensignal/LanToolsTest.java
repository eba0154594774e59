/*
 * Runs the LAN host scan, Change DNS and Ping screens against loopback addresses, so every probe,
 * name lookup and ping stays on the test machine. @Before gives each test a Wi-Fi connection whose
 * DHCP record is built with loopback(). idleUntil polls a condition and idles the main looper
 * between short sleeps, because these screens do their work on other threads and post the results
 * back. The scan test holds back AsyncTask runs with its own executor so it can jump to the end of
 * the range. The DNS tests check field checks and the static IP written into saved networks, and
 * the ping tests check order, pause and resume, stop, and failure.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static com.telrerix.refresh.lte3g.lte4g.opensignal.HotspotTest.assertOpensMain;
import static com.telrerix.refresh.lte3g.lte4g.opensignal.HotspotTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.DhcpInfo;
import android.net.IpConfiguration;
import android.net.StaticIpConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import common.PingResult;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * LAN hosts, Change DNS and Ping, on a Wi-Fi whose DHCP hands out loopback addresses:
 * IP 127.0.0.5, gateway 127.0.0.1, DNS 127.0.0.2 and 127.0.0.3.
 */
@RunWith(RobolectricTestRunner.class)
public class LanToolsTest {

    @Before
    public void wifiWithLoopbackDhcp() {
        Network.wifi("HomeNet", -55, 72);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = loopback(5);
        dhcp.gateway = loopback(1);
        dhcp.dns1 = loopback(2);
        dhcp.dns2 = loopback(3);
        shadowOf(Network.wifiManager()).setDhcpInfo(dhcp);
    }

    /** 127.0.0.last in DhcpInfo's byte order. */
    private static int loopback(int last) {
        // The last octet goes to the top byte and 127 to the bottom: loopback(5) is 5 << 24 | 127
        // = 83886207, whose bytes read from the lowest up are 127, 0, 0, 5.
        return last << 24 | 127;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 2000 rounds of about 5 ms: a condition that never comes true fails after roughly ten
            // seconds instead of looping forever.
            assertTrue("timed out", i < 2000);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void lanScanListsRouterAndReachableHostsUntilFinished() throws Exception {
        WhoisConnect lan = open(WhoisConnect.class, R.id.imageView36);
        // The screen's own background runs probe .2, .3, ... while the list is laid out.
        idleUntil(() -> lan.hosts.size() >= 3);
        ListView list = lan.findViewById(R.id.listview);
        View router = lan.adapter.getView(0, null, list);
        // Position 0 is labelled Router and carries the gateway address.
        assertEquals("Router", text(router, R.id.textView30));
        assertEquals("127.0.0.1", text(router, R.id.textView31));
        // No name is known for 127.0.0.2, so its host name is its address.
        View host = lan.adapter.getView(1, null, list);
        assertEquals("127.0.0.2", text(host, R.id.textView30));
        assertEquals("127.0.0.2", text(host, R.id.textView31));

        // Clicking the second row sends a view intent for the gateway's address, not for the
        // clicked host.
        list.performItemClick(host, 1, 1);
        Intent web = shadowOf(lan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1", web.getDataString());

        // Hold the next run once the one in flight ends, then jump to the last address.
        ArrayDeque<Runnable> next = new ArrayDeque<>();
        // The executor only queues runnables, so once the run in flight ends, the next scan step
        // waits in next instead of running.
        ShadowPausedAsyncTask.overrideExecutor(next::add);
        idleUntil(() -> !next.isEmpty());
        TextView counter = lan.findViewById(R.id.textView11);
        // The counter shows the address being scanned, built from scanIndex.
        assertEquals("127.0.0." + lan.scanIndex, counter.getText().toString());
        // Skips the middle of the range; the loop below then runs the held steps one by one until
        // the scan panel hides.
        lan.scanIndex = 254;
        while (lan.scanPanel.getVisibility() == View.VISIBLE) {
            // Each held step runs on this thread, and the main looper then delivers its result,
            // which may queue the next step.
            next.remove().run();
            ShadowLooper.idleMainLooper();
        }
        // The scan ends at .255, that last address is listed, and the finish toast is shown.
        assertEquals("127.0.0.255", counter.getText().toString());
        assertEquals("127.0.0.255", lan.hosts.get(lan.hosts.size() - 1).ip);
        assertEquals("Finish Scanning !", ShadowToast.getTextOfLatestToast());

        lan.onBackPressed();
        assertOpensMain(lan);
    }

    @Test
    public void changeDnsWritesStaticIpIntoTheCurrentNetwork() {
        WifiManager wifi = Network.wifiManager();
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"HomeNet\"";
        WifiInfo current = wifi.getConnectionInfo();
        // The connection's network id must match a saved configuration for the change to apply.
        shadowOf(current).setNetworkId(wifi.addNetwork(saved));
        shadowOf(wifi).setConnectionInfo(current);
        ChangeDNS dns = open(ChangeDNS.class, R.id.imageView38);
        // The fields are prefilled from the DHCP record.
        assertEquals("127.0.0.5 127.0.0.1 127.0.0.2 127.0.0.3", dns.ipEditText.getText() + " " + dns.gatewayEditText.getText()
                + " " + dns.dns1EditText.getText() + " " + dns.dns2EditText.getText());

        // A name that does not resolve changes nothing, and the screen stays.
        dns.dns1EditText.setText("no..host");
        // Saving an unresolvable DNS name gives a failure toast and starts no screen.
        dns.findViewById(R.id.re_save).performClick();
        assertEquals("Change failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dns).getNextStartedActivity());
        dns.dns1EditText.setText("127.0.0.53");
        dns.findViewById(R.id.re_save).performClick();
        assertEquals("Successful change - Reconnect wifi", ShadowToast.getTextOfLatestToast());
        assertOpensMain(dns);
        List<WifiConfiguration> configs = wifi.getConfiguredNetworks();
        assertFalse(configs.isEmpty());
        for (WifiConfiguration config : configs) {
            assertEquals(IpConfiguration.IpAssignment.STATIC, config.getIpAssignment());
            StaticIpConfiguration ip = config.getStaticIpConfiguration();
            // Each saved configuration is checked: the IP gets a /24 mask, DNS1 takes the new
            // value and DNS2 is kept.
            assertEquals("127.0.0.5/24 /127.0.0.1 [/127.0.0.53, /127.0.0.3]", ip.getIpAddress() + " " + ip.getGateway() + " " + ip.getDnsServers());
        }
    }

    @Test
    public void changeDnsEmptyFieldSaysDataNullAndEveryWayBackOpensMain() {
        ChangeDNS dns = open(ChangeDNS.class, R.id.imageView38);
        // An empty field is reported as "Data Null" and nothing is started.
        dns.dns2EditText.setText("");
        dns.findViewById(R.id.re_save).performClick();
        assertEquals("Data Null", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dns).getNextStartedActivity());
        // The connected network is not among the saved ones.
        dns.dns2EditText.setText("127.0.0.3");
        dns.findViewById(R.id.re_save).performClick();
        // Valid fields still fail here, because @Before saved no configuration for the current
        // network.
        assertEquals("Change failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dns).getNextStartedActivity());

        // Cancel, the back icon and the back key each open the dashboard.
        dns.findViewById(R.id.re_cancel).performClick();
        assertOpensMain(dns);
        dns.findViewById(R.id.imageView12).performClick();
        assertOpensMain(dns);
        dns.onBackPressed();
        assertOpensMain(dns);
    }

    @Test
    public void pingLocalhostListsRepliesNewestFirstUntilStop() throws Exception {
        // Built directly, with no permission flow; the controller is kept for pause and resume.
        ActivityController<N_Pingcmd> screen = Robolectric.buildActivity(N_Pingcmd.class).setup();
        N_Pingcmd ping = screen.get();
        TextView start = ping.findViewById(R.id.textView34);
        ping.hostInput.setText("localhost");
        start.performClick();
        // The start text reads Stop while pinging.
        assertEquals("Stop", start.getText().toString());
        assertEquals("Ping : localhost", text(ping.getWindow().getDecorView(), R.id.textView35));
        // The ping runs off the main thread; its reply is listed once the main thread gets to it.
        assertTrue(ping.pingResults.isEmpty());
        idleUntil(() -> ping.pingResults.size() == 1);
        PingResult first = ping.pingResults.get(0);

        // One second on, the next ping is due. Its reply goes to index 0 and pushes the first, the
        // same object, to index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> ping.pingResults.size() == 2);
        assertSame(first, ping.pingResults.get(1));
        View row = ping.resultAdapter.getView(0, null, ping.findViewById(R.id.listview));
        assertEquals("127.0.0.1", text(row, R.id.textView30));
        String from = text(row, R.id.textView31);
        // The reply line holds the resolved name with a ttl on its own line, and the time must be
        // a number followed by ms.
        assertTrue(from, from.startsWith("from ") && from.contains("localhost") && from.contains("\nttl="));
        assertTrue(text(row, R.id.textView32), text(row, R.id.textView32).matches("[0-9.]+ ms"));

        // Leaving the screen pauses the pings; coming back goes on with them.
        screen.pause();
        // Pause removes the ping runnable, and resume posts it again.
        assertFalse(ping.handler.hasCallbacks(ping.pingRunnable));
        screen.resume();
        assertTrue(ping.handler.hasCallbacks(ping.pingRunnable));

        // Stopping clears the list, and two more seconds add nothing to it.
        start.performClick();
        assertEquals("Start", start.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ping.pingResults.isEmpty());

        // An address has no name in its reply line.
        ping.hostInput.setText("127.0.0.1");
        start.performClick();
        idleUntil(() -> ping.pingResults.size() == 1);
        row = ping.resultAdapter.getView(0, null, ping.findViewById(R.id.listview));
        assertEquals("127.0.0.1", text(row, R.id.textView30));
        // With an address typed, the from line has two spaces and no name before the address.
        assertTrue(text(row, R.id.textView31), text(row, R.id.textView31).startsWith("from  127.0.0.1\nttl="));
    }

    @Test
    public void pingUnknownHostSaysCannotPingAndBackStops() throws Exception {
        N_Pingcmd ping = open(N_Pingcmd.class, R.id.imageView11);
        // A name with an empty label: the resolver fails it without asking any server.
        ping.hostInput.setText("no..host");
        ping.findViewById(R.id.textView34).performClick();
        TextView status = ping.findViewById(R.id.textView42);
        // The status view becomes visible once the failed lookup is posted back.
        idleUntil(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("Can not ping ", status.getText().toString());

        ping.onBackPressed();
        assertOpensMain(ping);
        // Back also removes the ping runnable.
        assertFalse(ping.handler.hasCallbacks(ping.pingRunnable));
    }
}
