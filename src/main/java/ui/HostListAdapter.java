package ui;

import android.view.View;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.WhoisConnect;

import java.util.ArrayList;

/**
 * ListView adapter for the hosts found on the local network: host name and IP address.
 */
public final class HostListAdapter extends RowAdapter<HostEntry> {

    public HostListAdapter(WhoisConnect host, ArrayList<HostEntry> items) {
        super(host, items, R.layout.item_listview_speedcheck);
    }

    @Override
    public void bind(View row, HostEntry entry) {
        setText(row, R.id.textView30, entry.name);
        setText(row, R.id.textView31, entry.ip);
    }
}
