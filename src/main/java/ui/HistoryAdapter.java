/*
 * Fills each history row from a HistoryRecord. Six text views get its strings, and an image view
 * gets the icon that networkGeneration selects in GENERATION_ICONS.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.c_Histtory_connection;

import java.util.ArrayList;

import database.HistoryRecord;

/**
 * ListView adapter for the speed history: date, connection name, speed, ping, download, upload
 * and an icon for the network generation.
 */
public final class HistoryAdapter extends RowAdapter<HistoryRecord> {

    /**
     * Indexed by generation: 0 no connection, 1 Wi-Fi, and 2 to 5 the 2G to 5G icons.
     */
    public static final int[] GENERATION_ICONS = {
            R.drawable.i_nullcon, R.drawable.conn_wifi_1, R.drawable.i_2g,
            R.drawable.i_3g, R.drawable.i_4g, R.drawable.i_5g
    };

    public HistoryAdapter(c_Histtory_connection host, ArrayList<HistoryRecord> items) {
        super(host, items, R.layout.item_history);
    }

    @Override
    public void bind(View row, HistoryRecord record) {
        setText(row, R.id.textView40, record.date);
        setText(row, R.id.textView41, record.connectionName);
        setText(row, R.id.textView42, record.speed);
        setText(row, R.id.textView43, record.ping);
        setText(row, R.id.textView44, record.download);
        setText(row, R.id.textView45, record.upload);
        // A stored value outside 0..5 falls back to index 0, the no-connection icon. For example,
        // 7 or -1 give 0 while 4 gives the 4G icon, so a bad row cannot throw
        // ArrayIndexOutOfBoundsException.
        int generation = record.networkGeneration >= 0 && record.networkGeneration < GENERATION_ICONS.length ? record.networkGeneration : 0;
        ((ImageView) row.findViewById(R.id.imageView3)).setImageResource(GENERATION_ICONS[generation]);
    }
}
