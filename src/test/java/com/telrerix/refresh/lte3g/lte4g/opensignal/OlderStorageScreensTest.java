/*
 * Robolectric tests for the older storage screens: junk listing and deletion, the cleaning-done
 * screen, the 5G/connection check and phone boost. Before each test, external storage is moved to
 * a sibling sdcard directory, and junk writes zero-filled files there for the screens' scans to
 * find. Background scans are waited on with await, which polls in real time while running the main
 * looper. Later timed steps are then driven with idle from OlderScreensTest. names fills the
 * connection names the check screen shows, and boost registers fixed StatFs figures before opening
 * the boost screen.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static com.telrerix.refresh.lte3g.lte4g.opensignal.OlderScreensTest.click;
import static com.telrerix.refresh.lte3g.lte4g.opensignal.OlderScreensTest.idle;
import static com.telrerix.refresh.lte3g.lte4g.opensignal.OlderScreensTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.tools.network.device.info.list.helper.DeviceInfoItem;

import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Check5gsupport;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Cleaning_finish;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Junkfile;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Main1;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.N_BoostAll;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** Older-version storage screens: junk files, cleaning, 5G check, boost. */
@RunWith(RobolectricTestRunner.class)
public class OlderStorageScreensTest {

    /** Robolectric's external storage lies in "external-cache", a path every scan would take as cache. */
    @Before
    public void deviceStorage() {
        // The sdcard directory sits beside Robolectric's default storage directory and is created
        // because it does not exist yet.
        File sdcard = new File(Environment.getExternalStorageDirectory().getParentFile(), "sdcard");
        sdcard.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
    }

    static File junk(String path, int bytes) throws IOException {
        // Paths are relative to the moved external storage, and parent directories are created as
        // needed. The file holds bytes zeros, so its length is exactly bytes.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Runs the main looper until the background scan has shown its result. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Checks done first, and only if it is false asserts that time remains, runs due
        // main-looper tasks, then sleeps 10 ms. The wait fails with "timed out" after 10 s.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void junkfileListsOneMoreOfEachEvery400msAndDeletesTheTickedGroups() throws Exception {
        // Two 1 kB caches and two 1.5 kB apks are found. notes.apk.txt (100 B) must be counted in
        // neither group and must survive deletion.
        File cache1 = junk("a/cache1.bin", 1024), cache2 = junk("b/cache2.bin", 1024);
        File apk1 = junk("dl/one.apk", 1536), apk2 = junk("dl/two.apk", 1536);
        File notes = junk("dl/notes.apk.txt", 100);
        Junkfile screen = Robolectric.buildActivity(Junkfile.class).setup().get();
        // apkIndex above zero means the first entry of each group has been listed.
        await(() -> screen.apkIndex > 0);
        // First round: one cache plus one apk is 1024 + 1536 = 2560 B, shown as 2.5 kB.
        assertEquals("2.5 kB", text(screen, R.id.textView30) + " " + text(screen, R.id.textView31));
        assertEquals("1 kB", text(screen, R.id.textView35));
        assertEquals("1.5 kB", text(screen, R.id.textView39));
        // A listed path longer than 40 characters is cut to its first 40 plus "...".
        assertEquals(apk1.getPath().substring(0, 40) + "...", text(screen, R.id.textView32));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar4).getVisibility());
        idle(400);
        // Second round, 400 ms later: 2 × 1024 + 2 × 1536 = 5120 B = 5 kB.
        assertEquals("5 kB", text(screen, R.id.textView30) + " " + text(screen, R.id.textView31));
        assertEquals("2 kB", text(screen, R.id.textView35));
        assertEquals("3 kB", text(screen, R.id.textView39));
        assertEquals(View.GONE, screen.findViewById(R.id.button3).getVisibility());
        // The next 400 ms tick finds nothing left, so the spinner hides and the clean button
        // appears.
        idle(400);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar4).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button3).getVisibility());

        // With only the default ticks, cleaning removes the cache group and keeps the apks.
        // Ticking checkBox5 below adds the apk group, and each clean opens the finish screen.
        click(screen, R.id.button3);
        assertFalse(cache1.exists() || cache2.exists());
        assertTrue(apk1.exists() && apk2.exists());
        opened(screen, Cleaning_finish.class);
        ((CheckBox) screen.findViewById(R.id.checkBox5)).setChecked(true);
        click(screen, R.id.button3);
        assertFalse(apk1.exists() || apk2.exists());
        assertTrue(notes.exists());
        opened(screen, Cleaning_finish.class);

        screen.onBackPressed();
        opened(screen, Main1.class);
    }

    @Test
    public void cleaningFinishReturnsToMain1AfterFourSecondsOnTapAndOnBack() {
        // The clock is read before done is built, so the timer is measured from here.
        long start = SystemClock.uptimeMillis();
        Cleaning_finish done = Robolectric.buildActivity(Cleaning_finish.class).setup().get();
        Cleaning_finish tapped = Robolectric.buildActivity(Cleaning_finish.class).setup().get();
        click(tapped, R.id.imageView16);
        opened(tapped, Main1.class);
        tapped.onBackPressed();
        opened(tapped, Main1.class);
        // Brings the clock to 3980 ms after start: nothing yet. The next 100 ms reach 4080 ms and
        // the timer opens Main1.
        idle(start + 3980 - SystemClock.uptimeMillis());
        assertNull(shadowOf(done).getNextStartedActivity());
        idle(100);
        opened(done, Main1.class);
        // Leaving by tap or back stops the timer, so Main1 is not opened again.
        idle(4000);
        assertNull(shadowOf(tapped).getNextStartedActivity());
    }

    @Test
    public void check5gShowsTheConnectionAndTheDeviceRows() {
        Network.wifi("HomeNet", -55, 72);
        // Must follow Network.wifi or mobile, because names edits the current active NetworkInfo;
        // after Network.none that is null.
        names("WIFI", "", "\"HomeNet\"");
        Check5gsupport wifi = Robolectric.buildActivity(Check5gsupport.class).setup().get();
        assertEquals("WIFI", text(wifi, R.id.textView32));
        assertEquals("\"HomeNet\"", text(wifi, R.id.textView33));
        assertEquals("CONNECTED", text(wifi, R.id.textView34));
        assertEquals(R.drawable.i_wifi, icon(wifi));
        ListView rows = wifi.findViewById(R.id.listview);
        String[] labels = {"Brand", "Hardware", "Model", "Product", "Device", "Manufacturer", "Build ID", "SDK", "Kernel", "Firmware"};
        assertEquals(labels.length, rows.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((DeviceInfoItem) rows.getAdapter().getItem(i)).label);
        }
        // Row 7 is the SDK row, and its value is the API level followed by a space.
        View sdk = rows.getAdapter().getView(7, null, rows); // the code labels API 17..30 only
        assertEquals("SDK", ((TextView) sdk.findViewById(R.id.textView30)).getText().toString());
        assertEquals(Build.VERSION.SDK_INT + " ", ((TextView) sdk.findViewById(R.id.textView31)).getText().toString());
        wifi.onBackPressed();
        opened(wifi, Main1.class);

        Network.mobile(TelephonyManager.NETWORK_TYPE_LTE);
        names("MOBILE", "LTE", "internet");
        Check5gsupport lte = Robolectric.buildActivity(Check5gsupport.class).setup().get();
        // The subtype name set by names appears in textView29 alongside type, extra info and
        // state.
        assertEquals("MOBILE LTE internet CONNECTED", text(lte, R.id.textView32) + " " + text(lte, R.id.textView29)
                + " " + text(lte, R.id.textView33) + " " + text(lte, R.id.textView34));
        assertEquals(R.drawable.i_4g, icon(lte));
        click(lte, R.id.imageView15);
        opened(lte, Main1.class);

        Network.none();
        // With no active network, the icon falls back to i_no_connect.
        assertEquals(R.drawable.i_no_connect, icon(Robolectric.buildActivity(Check5gsupport.class).setup().get()));
    }

    /** The names a device's connectivity service gives the active network (the shadow leaves them unset). */
    static void names(String type, String subtype, String extra) {
        NetworkInfo info = Network.connectivityManager().getActiveNetworkInfo();
        // The type and subtype names are written by reflection because NetworkInfo and its shadow
        // offer no setter for them.
        ReflectionHelpers.setField(info, "mTypeName", type);
        ReflectionHelpers.setField(info, "mSubtypeName", subtype);
        shadowOf(info).setExtraInfo(extra);
    }

    static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.imageView17)).getDrawable()).getCreatedFromResId();
    }

    static N_BoostAll boost() throws InterruptedException {
        // 1000 blocks of 4096 bytes, 250 free: 3.91 MB total, 2.93 MB (75 %) used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        N_BoostAll screen = Robolectric.buildActivity(N_BoostAll.class).setup().get();
        // Setup is complete once the app count has moved off "0 apps".
        await(() -> !text(screen, R.id.textView18).equals("0 apps"));
        return screen;
    }

    /** Taps the boost text and answers the dialog with its YES or NO button. */
    static void askToBoost(N_BoostAll screen, int answer) {
        // answer is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, and idle(0) runs the
        // dismissal the click posted.
        click(screen, R.id.textView280);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to boost phones?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(answer).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void boostShowsStorageAndJunkThenBoostsAndDeletesTheJunk() throws Exception {
        File cache = junk("x/cache/a.bin", 1024), apk = junk("dl/app.apk", 512);
        N_BoostAll screen = boost();
        assertEquals("2.93 MB", text(screen, R.id.textView3));
        assertEquals(" / 3.91 MB", text(screen, R.id.textView2));
        // The regex accepts any app count from 2 to 8.
        assertTrue(text(screen, R.id.textView18).matches("[2-8] apps"));
        // Junk found is 1024 + 512 = 1536 B, shown as 1.5 kB.
        assertEquals("1.5 kB", text(screen, R.id.textView20));
        idle(1000);
        // After 1 s the bar has reached 75, the used share of the registered blocks.
        assertEquals(75, ((ProgressBar) screen.findViewById(R.id.progressBar)).getProgress());

        askToBoost(screen, DialogInterface.BUTTON_NEGATIVE);
        // Answering NO leaves the boost text visible and starts no progress.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView280).getVisibility());
        assertEquals(View.GONE, screen.boostProgress1.getVisibility());

        ((CheckBox) screen.findViewById(R.id.checkBox8)).setChecked(true);
        // checkBox8 is ticked here, so this boost deletes the junk. In the next test it stays
        // unticked and the files survive.
        askToBoost(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, screen.findViewById(R.id.textView280).getVisibility());
        // The first step comes at once, then one a second.
        assertEquals(View.GONE, screen.boostProgress1.getVisibility());
        assertEquals(1f, screen.statusIcon1.getAlpha(), 0f);
        assertEquals(0f, screen.statusIcon2.getAlpha(), 0f);
        assertEquals(View.VISIBLE, screen.boostProgress4.getVisibility());
        // One second in, step 2 is done and step 3 is spinning.
        idle(1000);
        assertEquals(View.GONE, screen.boostProgress2.getVisibility());
        assertEquals(View.VISIBLE, screen.boostProgress3.getVisibility());
        assertEquals(View.GONE, screen.doneText.getVisibility());
        // After 5 s in all, the last step is done, the finish text shows, and the freed total
        // equals the 1.5 kB found.
        idle(4000);
        assertEquals(View.GONE, screen.boostProgress4.getVisibility());
        assertEquals(View.VISIBLE, screen.doneText.getVisibility());
        assertEquals("1.5 kB", text(screen, R.id.textView22));
        assertFalse(cache.exists() || apk.exists());
        screen.doneText.performClick();
        opened(screen, Main1.class);
    }

    @Test
    public void boostLeavesTheJunkWhenUnticked() throws Exception {
        N_BoostAll empty = boost();
        // With no junk files, the scan reports "0 Bytes".
        assertEquals("0 Bytes", text(empty, R.id.textView20));

        File apk = junk("dl/small.apk", 700);
        N_BoostAll screen = boost();
        assertEquals("700 Bytes", text(screen, R.id.textView20));
        askToBoost(screen, DialogInterface.BUTTON_POSITIVE);
        // 5100 ms covers the roughly 5 s boost sequence. Because checkBox8 was never ticked, 0
        // Bytes are freed and the 700-byte apk remains.
        idle(5100);
        assertEquals(View.VISIBLE, screen.doneText.getVisibility());
        assertEquals("0 Bytes", text(screen, R.id.textView22));
        assertTrue(apk.exists());
    }
}
