package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.c_Histtory_connection;

import java.util.ArrayList;

import database.HistoryRecord;

/**
 * ListView adapter for the speed history: date, connection name, speed, ping, download, upload
 * and an icon for the network generation.
 */
public final class HistoryAdapter extends BaseAdapter {

    public static final int[] GENERATION_ICONS = {
            R.drawable.i_nullcon, R.drawable.conn_wifi_1, R.drawable.i_2g,
            R.drawable.i_3g, R.drawable.i_4g, R.drawable.i_5g
    };

    public final ArrayList<HistoryRecord> items;
    public final LayoutInflater inflater;

    public HistoryAdapter(c_Histtory_connection host, ArrayList<HistoryRecord> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(host);
    }

    @Override
    public final int getCount() { return items.size(); }

    @Override
    public final Object getItem(int position) { return items.get(position); }

    @Override
    public final long getItemId(int position) { return position; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_history, null);
        }
        HistoryRecord record = items.get(position);
        ((TextView) convertView.findViewById(R.id.textView40)).setText(record.columnTwo);
        ((TextView) convertView.findViewById(R.id.textView41)).setText(record.columnOne);
        ((TextView) convertView.findViewById(R.id.textView42)).setText(record.columnThree);
        ((TextView) convertView.findViewById(R.id.textView43)).setText(record.columnFour);
        ((TextView) convertView.findViewById(R.id.textView44)).setText(record.columnFive);
        ((TextView) convertView.findViewById(R.id.textView45)).setText(record.columnSix);
        int generation = record.columnSeven >= 0 && record.columnSeven < GENERATION_ICONS.length ? record.columnSeven : 0;
        ((ImageView) convertView.findViewById(R.id.imageView3)).setImageResource(GENERATION_ICONS[generation]);
        return convertView;
    }
}
