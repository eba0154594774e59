/*
 * Dismisses the dialog on a button press and does nothing else.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
