package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.N_Pingcmd;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import java.util.ArrayList;

/**
 * ListView adapter for ping replies: address, "from ..." with the ttl, and the time.
 */
public final class PingResultAdapter extends BaseAdapter {

    public final ArrayList<PingResult> items;
    public final LayoutInflater inflater;

    public PingResultAdapter(N_Pingcmd host, ArrayList<PingResult> items) {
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
            convertView = inflater.inflate(R.layout.item_ping, null);
        }
        ((TextView) convertView.findViewById(R.id.textView30)).setText(items.get(position).address);
        ((TextView) convertView.findViewById(R.id.textView31)).setText(items.get(position).info);
        ((TextView) convertView.findViewById(R.id.textView32)).setText(items.get(position).time);
        return convertView;
    }
}
