/*
 * Robolectric tests for the older screens: the speed-up screen, the main menu, settings, version
 * info and the Wi-Fi monitor service. Each test builds an activity through setup, acts through
 * clicks or direct calls, and then checks started intents, views, dialogs, toasts, preferences or
 * notifications. Timed behaviour is driven by advancing the paused main looper with idle. The
 * refresh test instead polls with real sleeps, because it also waits on work the looper alone does
 * not finish. The static helpers idle, opened and click are reused by OlderStorageScreensTest.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;

import com.shinelw.library.ColorArcProgressBar;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Chartsignal;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Internetchecker;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Speedtest;
import com.telrerix.refresh.lte3g.lte4g.opensignal.myservice1.WifiMonitorService;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Check5gsupport;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Junkfile;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Main1;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.N_BoostAll;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Version_app;

import java.time.Duration;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older-version screens: each opened by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    static void idle(long ms) {
        // Advances the paused main-looper clock by ms and runs every task due in that window;
        // idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Asserts the next screen the activity started, and returns its intent. */
    static Intent opened(Activity from, Class<?> to) {
        // The shadow removes the intent from its queue, so successive calls check successive
        // starts. The target is matched by the explicit component's class name.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    static void click(Activity a, int id) {
        // performClick returns true only when a click listener is attached, so this also asserts
        // the view is wired.
        assertTrue(a.findViewById(id).performClick());
    }

    @Test
    public void refreshFillsTheBarTurnsWifiOnAndOpensMain1() throws Exception {
        // Wi-Fi starts off so the final assertion shows the screen turned it on.
        Network.wifiManager().setWifiEnabled(false);
        Refresh refresh = Robolectric.buildActivity(Refresh.class).setup().get();
        ColorArcProgressBar bar = refresh.findViewById(R.id.bar1);
        TreeSet<Float> shown = new TreeSet<>();
        Intent next = null;
        // Each pass sleeps 10 ms of real time, runs due main-looper tasks and records the bar's
        // value. The loop stops at the first started activity or after 30 s.
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown.add(bar.getCurrentValue());
            next = shadowOf(refresh).getNextStartedActivity();
        }
        // One more idle runs anything posted with the start, before the final value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100f, bar.getCurrentValue(), 0f);
        // The TreeSet keeps distinct values only, so more than 10 entries shows the bar filled in
        // steps rather than jumping to 100.
        assertTrue("steps seen: " + shown, shown.size() > 10);
        assertTrue(Network.wifiManager().isWifiEnabled());
        assertEquals("Speed up success !", ShadowToast.getTextOfLatestToast());
        assertEquals(Main1.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("sign"));
    }

    @Test
    public void main1AsksForPermissionsAndADeniedFirstResultFinishesIt() {
        Main1 main = Robolectric.buildActivity(Main1.class).setup().get();
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(4, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        String[] perms = main.requiredPermissions;
        // In the results, 0 is granted and -1 is denied. Granting the first permission keeps the
        // screen open even though the other three are denied.
        main.onRequestPermissionsResult(200, perms, new int[] {0, -1, -1, -1});
        assertFalse(main.isFinishing());
        // Denying only the first permission finishes the screen, so the outcome hinges on the
        // first result alone.
        main.onRequestPermissionsResult(200, perms, new int[] {-1, 0, 0, 0});
        assertTrue(main.isFinishing());
    }

    @Test
    public void main1TilesOpenTheirScreensAndBackOpensExitApp() {
        Main1 main = Robolectric.buildActivity(Main1.class).setup().get();
        int[] tiles = {R.id.imageView12, R.id.imageView16, R.id.imageView18, R.id.imageView19, R.id.imageView20,
                R.id.imageView21, R.id.imageView30, R.id.imageView11, R.id.imageView39, R.id.imageView41,
                R.id.imageView40, R.id.imageView49};
        Class<?>[] screens = {Ac_Setting.class, I_Speedtest.class, I_Hotspot.class, N_BoostAll.class, N_BoostAll.class,
                N_BoostAll.class, I_Chartsignal.class, I_Chartsignal.class, I_Internetchecker.class, Junkfile.class,
                Check5gsupport.class, N_BoostAll.class};
        // tiles and screens pair by index, and several tiles share a target. Each opened call
        // consumes its intent, so one click's start cannot satisfy the next check.
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            opened(main, screens[i]);
        }
        main.onBackPressed();
        opened(main, ExitApp.class);
    }

    @Test
    public void settingsWifiSwitchFollowsTheRadioAndTurnsItOnAndOff() {
        WifiManager wifi = Network.wifiManager();
        wifi.setWifiEnabled(true);
        Ac_Setting on = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        assertTrue(((Switch) on.findViewById(R.id.switch2)).isChecked());
        // Opening the screen asks nothing of the radio.
        assertNull(ShadowDialog.getLatestDialog());
        // A device without mobile data
        shadowOf(Network.connectivityManager()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        on = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        assertTrue(((Switch) on.findViewById(R.id.switch2)).isChecked());

        wifi.setWifiEnabled(false);
        Ac_Setting settings = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        Switch sw = settings.findViewById(R.id.switch2);
        assertFalse(sw.isChecked());
        // Clicking the unchecked switch enables Wi-Fi at once and shows a wait dialog.
        sw.performClick();
        assertTrue(wifi.isWifiEnabled());
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please wait change Wifi to ON...", shadowOf(wait).getMessage());
        // Open at 3900 ms and closed by 4100 ms pins the dialog's auto-dismiss between those two
        // times.
        idle(3900);
        assertTrue(wait.isShowing());
        idle(200);
        assertFalse(wait.isShowing());
        // The second click turns Wi-Fi off; no dialog timing is checked on this path.
        sw.performClick();
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void settingsSystemPagesStartTheirIntentsAndDoNothingWithoutAHandler() {
        Ac_Setting settings = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        click(settings, R.id.re_dataused);
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.re_select_wifi);
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(settings).getNextStartedActivity().getAction());
        click(settings, R.id.re_settingnetwork);
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        // No activity answers: startActivity throws, the screen swallows it and stays as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(settings, R.id.re_dataused);
        click(settings, R.id.re_select_wifi);
        click(settings, R.id.re_settingnetwork);
        // None of the three failed clicks left a start in the queue.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void settingsThemeIsMarkedAppliedAndDrawnAfterTheReopen() {
        Ac_Setting settings = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.imageView18).getVisibility());
        assertEquals(0xFFE3F2FD, windowBackground(settings));
        // Picking a theme entry moves the marker from imageView18 to imageView21.
        click(settings, R.id.imageView15);
        assertEquals(View.GONE, settings.findViewById(R.id.imageView18).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.imageView21).getVisibility());

        // This choice stores 3 under n_key_theme and restarts the screen. The reopened copy is
        // built from that restart intent and must show the new window background and marker.
        click(settings, R.id.textView131);
        assertEquals(3, settings.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).getInt("n_key_theme", 0));
        Ac_Setting reopened = Robolectric.buildActivity(Ac_Setting.class, opened(settings, Ac_Setting.class)).setup().get();
        assertEquals(0xFFF3E5F5, windowBackground(reopened));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.imageView21).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.imageView18).getVisibility());
    }

    static int windowBackground(Activity a) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed to the final value. value.data is the
        // colour only when the theme's windowBackground resolves to a plain colour.
        a.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        return value.data;
    }

    @Test
    public void settingsAndVersionEntriesNavigate() {
        Ac_Setting settings = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        click(settings, R.id.re_battery);
        opened(settings, N_BoostAll.class);
        click(settings, R.id.re_versionapp);
        // The version screen is built from the intent settings started, so it gets whatever extras
        // that intent carried.
        Version_app version = Robolectric.buildActivity(Version_app.class, opened(settings, Version_app.class)).setup().get();
        // The back-arrow view and the back key both lead to Main1, on both screens.
        click(settings, R.id.imageView4);
        opened(settings, Main1.class);
        settings.onBackPressed();
        opened(settings, Main1.class);

        click(version, R.id.imageView8);
        opened(version, Main1.class);
        version.onBackPressed();
        opened(version, Main1.class);
    }

    @Test
    public void wifiMonitorShowsTheConnectionEverySecondUntilStopped() {
        Network.wifi("HomeNet", -61, 72);
        ServiceController<WifiMonitorService> service = Robolectric.buildService(WifiMonitorService.class).create();
        // Runs what onCreate posted, so the first notification under id 8 exists before it is
        // read.
        idle(0);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(8);
        // The content text holds the SSID in quotes followed by the RSSI in dBm.
        assertEquals("\"HomeNet\" -61 dBm", shadowOf(shown).getContentText());
        assertTrue(shadowOf(shown).isOngoing());

        Network.none();
        // One second later the next update reports the lost connection, so the service refreshes
        // at least once a second.
        idle(1000);
        assertEquals("No Connection !", shadowOf(shadowOf(manager).getNotification(8)).getContentText());

        // After destroy, restoring Wi-Fi and idling 3 s leaves the old text, so updates stop with
        // the service.
        service.destroy();
        Network.wifi("HomeNet", -61, 72);
        idle(3000);
        assertEquals("No Connection !", shadowOf(shadowOf(manager).getNotification(8)).getContentText());
    }
}
