package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.WhoisConnect;

import java.util.ArrayList;

/**
 * ListView adapter for the hosts found on the local network: host name and IP address.
 */
public final class HostListAdapter extends BaseAdapter {

    public final ArrayList<HostEntry> items;
    public final LayoutInflater inflater;

    public HostListAdapter(WhoisConnect host, ArrayList<HostEntry> items) {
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
            convertView = inflater.inflate(R.layout.item_listview_speedcheck, null);
        }
        ((TextView) convertView.findViewById(R.id.textView30)).setText(items.get(position).name);
        ((TextView) convertView.findViewById(R.id.textView31)).setText(items.get(position).ip);
        return convertView;
    }
}
