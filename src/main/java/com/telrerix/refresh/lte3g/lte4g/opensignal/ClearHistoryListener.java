/*
 * Asks for confirmation before history is cleared. A click shows a YES/NO dialog: YES hands off to
 * ConfirmDeleteListener, which deletes the rows through dbHelper and reloads historyActivity, and
 * NO only dismisses the dialog.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.app.AlertDialog;
import android.view.View;

import database.HistoryDbHelper;

public final class ClearHistoryListener implements View.OnClickListener {
   /**
    * These fields are public so ConfirmDeleteListener can reach the activity and helper through
    * this listener.
    */
   public final c_Histtory_connection historyActivity;
   public final HistoryDbHelper dbHelper;

   public ClearHistoryListener(c_Histtory_connection historyActivity, HistoryDbHelper dbHelper) {
      this.historyActivity = historyActivity;
      this.dbHelper = dbHelper;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.historyActivity);
      builder.setTitle("Delete");
      builder.setMessage("Delete");
      builder.setPositiveButton("YES", new ConfirmDeleteListener(this));
      builder.setNegativeButton("NO", new CancelDialogListener());
      AlertDialog alert = builder.create();
      alert.show();
   }
}
