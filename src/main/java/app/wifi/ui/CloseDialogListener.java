package app.wifi.ui;

import android.app.AlertDialog;
import android.view.View;

/** Dismisses the hosting AlertDialog when a close button is tapped. */
public final class CloseDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CloseDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // This only dismisses the dialog; nothing entered in it is read or saved.
        dialog.dismiss();
    }
}
