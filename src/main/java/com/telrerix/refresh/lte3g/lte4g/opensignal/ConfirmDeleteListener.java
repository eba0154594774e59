package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
   public final ClearHistoryListener clearHistoryListener;

   public ConfirmDeleteListener(ClearHistoryListener clearHistoryListener) {
      this.clearHistoryListener = clearHistoryListener;
   }

   // Deletes every history row, then reloads the list.
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SQLiteDatabase db = clearHistoryListener.dbHelper.getReadableDatabase();

      try {
         db.delete("tbl_Hist_Connect", "", null);
         db.close();
      } catch (Exception e) {
         Toast.makeText(clearHistoryListener.historyActivity, "History not cleared", Toast.LENGTH_SHORT).show();
      }

      dialog.dismiss();
      // Reloads after the dialog closes so the list matches the table. This also runs when the
      // delete threw, after the toast says so.
      clearHistoryListener.historyActivity.loadHistory();
   }
}
