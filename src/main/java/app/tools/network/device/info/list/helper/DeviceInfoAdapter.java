/*
 * Binds each DeviceInfoItem to a list row built from item_listview_speedcheck, with the label in
 * textView30 and the value in textView31.
 */
package app.tools.network.device.info.list.helper;

import android.view.View;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Check5gsupport;

import java.util.ArrayList;

import ui.RowAdapter;

/**
 * ListView adapter for the device property rows: label and value.
 */
public final class DeviceInfoAdapter extends RowAdapter<DeviceInfoItem> {

    public DeviceInfoAdapter(Check5gsupport host, ArrayList<DeviceInfoItem> items) {
        super(host, items, R.layout.item_listview_speedcheck);
    }

    /**
     * Both text views must exist in item_listview_speedcheck, the layout passed to RowAdapter.
     */
    @Override
    public void bind(View row, DeviceInfoItem item) {
        setText(row, R.id.textView30, item.label);
        setText(row, R.id.textView31, item.value);
    }
}
