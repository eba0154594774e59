package app.wifi.ui;

import android.app.AlertDialog;
import android.view.View;

/** Dismisses the hosting AlertDialog when its cancel button is tapped. */
public final class CancelDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CancelDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // This only dismisses the dialog; nothing entered in it is read or saved.
        dialog.dismiss();
    }
}
