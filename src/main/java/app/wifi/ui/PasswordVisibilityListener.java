/*
 * Checkbox listener that shows an EditText's text when checked and masks it with a password
 * transformation when unchecked, keeping the selection.
 */
package app.wifi.ui;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/** Toggles an EditText between masked and visible password text. */
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final EditText passwordField;

    public PasswordVisibilityListener(EditText passwordField) {
        this.passwordField = passwordField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // start and end are captured first, so setSelection can afterwards put the cursor back in
        // the same range.
        int start = passwordField.getSelectionStart();
        int end = passwordField.getSelectionEnd();
        passwordField.setTransformationMethod(isChecked ? null : new PasswordTransformationMethod());
        passwordField.setSelection(start, end);
    }
}
