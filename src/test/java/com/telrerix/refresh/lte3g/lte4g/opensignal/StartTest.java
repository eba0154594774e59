/*
 * Robolectric tests of the app's start: Splash, with the clock moved on 3.5 s, fills its arc to
 * 100 and starts MainActivity, whose dashboard shows the Wi-Fi name, level and quality. A second
 * test checks that Splash writes logs under the "Ads" tag only while isRemoveAd is unset in the
 * preferences file named by app_name.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: the launcher Splash fills its arc for 3 s, then MainActivity opens and its
 * dashboard shows the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheDashboardWithTheWifiConnection() {
        Network.wifi("HomeNet", -55, 72);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advancing the main looper by 3500 ms, past the 3 s fill, runs every delayed post due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        assertEquals(100, ((ArcProgress) splash.findViewById(R.id.arc_progress)).getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from Splash's own intent, so any extras carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String network = ((TextView) main.findViewById(R.id.textView6)).getText().toString();
        String dbm = ((TextView) main.findViewById(R.id.textView83)).getText().toString();
        String quality = ((TextView) main.findViewById(R.id.textView81)).getText().toString();
        System.out.println("Splash -> MainActivity dashboard: " + network + ", " + dbm + ", " + quality);
        assertTrue(network, network.contains("HomeNet"));
        // -55 is the level given to Network.wifi, and the dashboard rates it "Good".
        assertEquals("-55 dbm", dbm);
        assertEquals("Good", quality);
    }

    @Test
    public void splashInitialisesTheAdsSdkOnlyWhileAdsAreNotRemoved() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty()); // the SDK's init listener
        // The logs are cleared so that the next check sees only the second Splash's output.
        ShadowLog.clear();
        // commit writes the flag before the second Splash reads it.
        splash.getSharedPreferences(splash.getString(R.string.app_name), 0).edit().putBoolean("isRemoveAd", true).commit();
        Robolectric.buildActivity(Splash.class).setup();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }
}
