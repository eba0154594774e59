/*
 * Fills each ping row for the ping screen's list. RowAdapter inflates R.layout.item_ping, and bind
 * writes the address, the ttl line and the time into three text views.
 */
package common;

import android.view.View;

import com.telrerix.refresh.lte3g.lte4g.opensignal.N_Pingcmd;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import java.util.ArrayList;

import ui.RowAdapter;

/**
 * ListView adapter for ping replies: address, "from ..." with the ttl, and the time.
 */
public final class PingResultAdapter extends RowAdapter<PingResult> {

    public PingResultAdapter(N_Pingcmd host, ArrayList<PingResult> items) {
        super(host, items, R.layout.item_ping);
    }

    /**
     * Every view is set on each call, because a recycled row still shows the previous reply's
     * text.
     */
    @Override
    public void bind(View row, PingResult result) {
        setText(row, R.id.textView30, result.address);
        setText(row, R.id.textView31, result.info);
        setText(row, R.id.textView32, result.time);
    }
}
