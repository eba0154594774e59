/*
 * Tests the hotspot screen, reached from MainActivity's button. It runs against an on/off flag
 * stored under "std_a" in the ConnectInfo_clone preferences and an access point configuration set
 * on the shadow WifiManager. open() is shared with the other test classes: it clicks a dashboard
 * button, grants any location request the click made, and builds the started screen from the
 * dashboard's intent. The flag decides the icon's colour filter and which of the enable and
 * disable buttons is visible; clicking either button flips the flag and the views together. Status
 * texts, the password box's show checkbox and both ways back are covered as well.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiConfiguration;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The hotspot screen on SDK 35 (the API 26+ path): stored state, on/off, status texts, password box. */
@RunWith(RobolectricTestRunner.class)
public class HotspotTest {
    /**
     * These filters are compared by value with the icon's filter, so colour and mode must match
     * the screen's exactly.
     */
    private static final PorterDuffColorFilter GREY = new PorterDuffColorFilter(Color.parseColor("#ababab"), PorterDuff.Mode.SRC_ATOP);
    private static final PorterDuffColorFilter GREEN = new PorterDuffColorFilter(Color.parseColor("#00ff00"), PorterDuff.Mode.SRC_ATOP);
    private I_Hotspot hotspot;

    /** Opens a screen with MainActivity's button, granting the location request when the button asks. */
    static <T extends Activity> T open(Class<T> screen, int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // A button that needs no permission leaves no request, and the grant is skipped.
        if (asked != null) {
            shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, which is PERMISSION_GRANTED for every requested
            // permission.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        shadowOf(main).clearNextStartedActivities();
        // The screen is built with the dashboard's intent, as it would be on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void assertOpensMain(Activity screen) {
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private void openWithStoredState(int stdA) {
        // The device's access point, as the screen's reflective getWifiApConfiguration reads it.
        WifiConfiguration ap = new WifiConfiguration();
        ap.SSID = "MyAp";
        ap.preSharedKey = "secret123";
        // Set before open(), so the screen finds this SSID and key when it starts.
        Network.wifiManager().setWifiApConfiguration(ap);
        // commit() writes at once, so the flag is in place before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ConnectInfo_clone", 0).edit().putInt("std_a", stdA).commit();
        hotspot = open(I_Hotspot.class, R.id.imageView33);
    }

    private void assertShowsOn(boolean on) {
        // Green when on and grey when off, with only one of the two buttons visible.
        assertEquals(on ? GREEN : GREY, ((ImageView) hotspot.findViewById(R.id.imageView18)).getColorFilter());
        assertEquals(on ? View.VISIBLE : View.GONE, hotspot.disableButton.getVisibility());
        assertEquals(on ? View.GONE : View.VISIBLE, hotspot.enableButton.getVisibility());
    }

    private int storedState() {
        // -1 stands for a missing key, which fails both the 0 and the 1 check.
        return hotspot.getSharedPreferences("ConnectInfo_clone", 0).getInt("std_a", -1);
    }

    @Test
    public void storedStateChoosesButtonAndIconColour() {
        openWithStoredState(0);
        assertShowsOn(false);
        // The API 26+ layout is shown and the low-API panel is hidden.
        assertEquals(View.VISIBLE, hotspot.findViewById(R.id.re_lag26).getVisibility());
        assertEquals(View.GONE, hotspot.findViewById(R.id.ln_low).getVisibility());
        // The code names API levels 23..33 only, so on 35 the version text stays empty.
        assertEquals("", ((TextView) hotspot.findViewById(R.id.textView15)).getText().toString());

        openWithStoredState(1);
        assertShowsOn(true);
    }

    @Test
    public void enableAndDisableIconsSwapButtonsAndStoreState() {
        openWithStoredState(0);
        // Enabling stores 1 and disabling stores 0, besides swapping the views.
        hotspot.enableButton.performClick();
        assertShowsOn(true);
        assertEquals(1, storedState());

        hotspot.disableButton.performClick();
        assertShowsOn(false);
        assertEquals(0, storedState());
    }

    @Test
    public void statusTextsToastAndOpenMain() {
        openWithStoredState(0);
        hotspot.findViewById(R.id.textView90).performClick();
        assertEquals("Turn ON Mobile Hotspot", ShadowToast.getTextOfLatestToast());
        // Each status text shows its toast and then opens the dashboard.
        assertOpensMain(hotspot);

        hotspot.findViewById(R.id.textView91).performClick();
        assertEquals("Turn OFF", ShadowToast.getTextOfLatestToast());
        assertOpensMain(hotspot);
    }

    @Test
    public void passwordBoxShowsAndMasksKeepingTheSelection() {
        openWithStoredState(0);
        EditText password = hotspot.passwordInput;
        assertEquals("secret123", password.getText().toString());
        // A selection from 2 to 5 that must survive both changes of transformation method.
        password.setSelection(2, 5);
        CheckBox show = hotspot.findViewById(R.id.checkBox);

        show.performClick();
        // Checked means the password is shown, with no transformation method at all.
        assertNull(password.getTransformationMethod());
        assertEquals(2, password.getSelectionStart());
        assertEquals(5, password.getSelectionEnd());

        show.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(2, password.getSelectionStart());
        assertEquals(5, password.getSelectionEnd());
    }

    @Test
    public void backKeyAndBackIconOpenMain() {
        openWithStoredState(0);
        hotspot.onBackPressed();
        assertOpensMain(hotspot);
        // The back icon behaves like the back key.
        hotspot.findViewById(R.id.imageView17).performClick();
        assertOpensMain(hotspot);
    }
}
