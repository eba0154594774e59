/*
 * Checks the speed history screen against rows written through HistoryDbHelper.addResult. save(n,
 * g) makes every text field carry n, so a rendered row shows which saved test it came from. row()
 * renders one adapter position into its six texts plus the resource id of the generation icon.
 * saved() counts the table directly, so a deleted row can be told apart from one that is only
 * missing from the list. The tests cover the 30-row limit with newest first, the icon for each
 * generation value, the confirm-before-delete dialog, and both ways back.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import database.HistoryDbHelper;
import history.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ui.HistoryAdapter;

/** The speed history screen (c_Histtory_connection) over rows saved the way the speed test saves them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Saves test n: every figure carries n. */
    private static void save(int n, int generation) {
        // Every text field is derived from n, so checks by position need no lookup table.
        HistoryItem h = new HistoryItem();
        h.connectionName = "Net " + n;
        h.date = "2024-05-" + n;
        h.speed = n + " Mbps";
        h.ping = n + " ms";
        h.download = n + ".5";
        h.upload = n + ".25";
        h.networkGeneration = generation;
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        db.addResult(h);
        db.close();
    }

    private static long saved() {
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        // The count reads the table by name, apart from anything the screen shows.
        long n = DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_Hist_Connect");
        db.close();
        return n;
    }

    private static c_Histtory_connection open() {
        return Robolectric.buildActivity(c_Histtory_connection.class).setup().get();
    }

    private static String row(c_Histtory_connection h, int i) {
        // A null convertView makes the adapter build a fresh row view for position i.
        View v = h.historyList.getAdapter().getView(i, null, h.historyList);
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.textView40, R.id.textView41, R.id.textView42, R.id.textView43, R.id.textView44, R.id.textView45}) {
            s.append(((TextView) v.findViewById(id)).getText()).append('|');
        }
        // Appending the resource id lets one string compare the texts and the icon together.
        return s + "" + shadowOf(((ImageView) v.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId();
    }

    private static void assertOpensTheDashboard(c_Histtory_connection h) {
        assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyButtonListsThe30NewestRowsNewestFirst() {
        // 31 rows is one more than the list shows, so the oldest row (n = 1) must be the one left
        // out.
        for (int n = 1; n <= 31; n++) {
            save(n, 4);
        }
        Network.none();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imageView39).performClick();
        // The history screen is started from the very intent the dashboard sent.
        c_Histtory_connection h = Robolectric.buildActivity(c_Histtory_connection.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertTrue(h.historyList.getAdapter() instanceof HistoryAdapter);
        assertEquals(30, h.historyList.getAdapter().getCount());
        // Position 0 is the last row saved (n = 31) and position 29 is n = 2: newest first, 30
        // rows.
        assertEquals("2024-05-31|Net 31|31 Mbps|31 ms|31.5|31.25|" + R.drawable.i_4g, row(h, 0));
        assertEquals("2024-05-2|Net 2|2 Mbps|2 ms|2.5|2.25|" + R.drawable.i_4g, row(h, 29));
    }

    @Test
    public void emptyTableGivesAnEmptyListAndEachGenerationItsIcon() {
        // An empty table still gets an adapter, with zero rows.
        assertEquals(0, open().historyList.getAdapter().getCount());
        for (int g = 1; g <= 5; g++) {
            save(g, g);
        }
        c_Histtory_connection h = open();
        // Generations 1..5 are saved in that order and listed newest first, so position i holds
        // generation 5 - i: 5 maps to the 5G icon, 4 to 4G, 3 to 3G, 2 to 2G and 1 to the Wi-Fi
        // icon.
        int[] icons = {R.drawable.i_5g, R.drawable.i_4g, R.drawable.i_3g, R.drawable.i_2g, R.drawable.conn_wifi_1};
        for (int i = 0; i < 5; i++) {
            assertTrue(row(h, i), row(h, i).endsWith("|" + icons[i]));
        }
    }

    @Test
    public void clearAsksFirstThenNoKeepsAndYesDeletesEveryRow() {
        save(1, 1);
        save(2, 3);
        c_Histtory_connection h = open();
        h.findViewById(R.id.imageView25).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(ask).getTitle().toString());
        assertEquals("NO", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // NO leaves both rows, in the table and in the list.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle() runs whatever the click posted before anything is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, saved());
        assertEquals(2, h.historyList.getAdapter().getCount());

        h.findViewById(R.id.imageView25).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("YES", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // YES deletes every row, and the list empties without reopening the screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved());
        assertEquals(0, h.historyList.getAdapter().getCount());
    }

    @Test
    public void backKeyAndBackButtonOpenTheDashboard() {
        c_Histtory_connection h = open();
        h.onBackPressed();
        assertOpensTheDashboard(h);
        h.findViewById(R.id.imageButton4).performClick();
        assertOpensTheDashboard(h);
    }
}
