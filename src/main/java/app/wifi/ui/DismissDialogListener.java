package app.wifi.ui;

import android.app.AlertDialog;
import android.view.View;

/** Dismisses the hosting AlertDialog when its action button is tapped. */
public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // This closes the dialog without saving, so whatever was typed is discarded.
        dialog.dismiss();
    }
}
