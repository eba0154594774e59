/*
 * ListView adapter over a caller-owned list of speed-test results; each row shows an item's name
 * and value in two text views. Row views are inflated once and reused through a ViewHolder stored
 * as the view's tag.
 */
package app.wifi.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Internetchecker;

import java.util.ArrayList;

/**
 * ListView adapter for speed-test result rows.
 */
public final class SpeedResultAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list, not a copy, so its count and rows follow whatever that
     * list holds.
     */
    public final ArrayList<SpeedResultItem> items;
    public final LayoutInflater inflater;

    public SpeedResultAdapter(I_Internetchecker host, ArrayList<SpeedResultItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(host);
    }

    @Override
    public final int getCount() { return items.size(); }

    @Override
    public final Object getItem(int position) { return items.get(position); }

    /**
     * The position doubles as the id, so ids stay stable only while the list order does not
     * change.
     */
    @Override
    public final long getItemId(int position) { return position; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // text views cached. Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_speedcheck, null);
            holder = new ViewHolder();
            holder.primaryText = convertView.findViewById(R.id.textView30);
            holder.secondaryText = convertView.findViewById(R.id.textView31);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.primaryText.setText(items.get(position).name);
        holder.secondaryText.setText(items.get(position).value);
        return convertView;
    }

    public static final class ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;
    }
}
