/*
 * Checkbox listener for the hotspot screen's password field: checked shows the text plainly,
 * unchecked masks it again.
 */
package app.wifi.ui;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Hotspot;

/** Toggles the hotspot screen's password EditText between masked and visible. */
public final class HotspotPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final I_Hotspot hotspot;

    public HotspotPasswordToggleListener(I_Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The selection is read before the transformation changes and restored afterwards, so the
        // cursor stays where the user left it.
        int start = hotspot.passwordInput.getSelectionStart();
        int end = hotspot.passwordInput.getSelectionEnd();
        hotspot.passwordInput.setTransformationMethod(isChecked ? null : new PasswordTransformationMethod());
        hotspot.passwordInput.setSelection(start, end);
    }
}
