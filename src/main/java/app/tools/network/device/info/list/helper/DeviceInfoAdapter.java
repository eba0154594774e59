package app.tools.network.device.info.list.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Check5gsupport;

import java.util.ArrayList;

/**
 * ListView adapter for the device property rows: label and value.
 */
public final class DeviceInfoAdapter extends BaseAdapter {

    public final ArrayList<DeviceInfoItem> items;
    public final LayoutInflater inflater;

    public DeviceInfoAdapter(Check5gsupport host, ArrayList<DeviceInfoItem> items) {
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
        ((TextView) convertView.findViewById(R.id.textView30)).setText(items.get(position).label);
        ((TextView) convertView.findViewById(R.id.textView31)).setText(items.get(position).value);
        return convertView;
    }
}
