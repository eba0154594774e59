/*
 * ListView adapter for scanned Wi-Fi networks. Each row shows the SSID, BSSID, channel and level,
 * and picks a signal icon from the level in dBm. It checks the saved-connection store to show a
 * lock, and marks the row at connectedPosition as connected. The lock icon opens a dialog:
 * SavePasswordClickListener updates the stored password, PasswordToggleListener handles masking
 * and DismissDialogListener handles cancel.
 */
package app.wifi.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import java.util.ArrayList;

import network.ConnectionStore;

/**
 * ListView adapter for the WiFi scanner screen. Each row shows SSID, details,
 * channel, signal level, and connection/lock state. Tapping the lock icon opens
 * a dialog to edit the saved password for the network.
 */
public final class WifiListAdapter extends BaseAdapter {

    public final ArrayList<WifiNetwork> items;
    public final LayoutInflater inflater;
    /**
     * SavePasswordClickListener also reads this context for its toasts and to open the store.
     */
    public final Context context;
    /**
     * Index in items of the connected network; a negative value marks no row.
     */
    public final int connectedPosition;

    public WifiListAdapter(Context context, ArrayList<WifiNetwork> items, int connectedPosition) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.connectedPosition = connectedPosition;
    }

    @Override
    public final int getCount() { return items.size(); }

    @Override
    public final Object getItem(int position) { return items.get(position); }

    @Override
    public final long getItemId(int position) { return position; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so only new rows are inflated
        // and searched for their views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wifi_scanner, null);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.textView7);
            holder.detailView = convertView.findViewById(R.id.textView8);
            holder.channelView = convertView.findViewById(R.id.textView10);
            holder.levelView = convertView.findViewById(R.id.textView11);
            holder.signalIcon = convertView.findViewById(R.id.imageView3);
            holder.connectedLabel = convertView.findViewById(R.id.textView9);
            holder.connectedIcon = convertView.findViewById(R.id.imageView5);
            holder.lockLabel = convertView.findViewById(R.id.textView6);
            holder.lockIcon = convertView.findViewById(R.id.imageView4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position).ssid);
        holder.detailView.setText("" + items.get(position).bssid);
        holder.channelView.setText("" + items.get(position).channel);
        holder.levelView.setText(items.get(position).level + " dbm");

        // Signal-strength icon chosen by the dBm value
        Drawable drawable;
        try {
            // The level is held as text and parsed here. For example, "-45" gives i_boxi1, "-65"
            // gives i_boxi2 and "-85" gives i_boxi3. Zero, positive values, anything below -100
            // and unparseable text all end at i_boxi4.
            int level = Integer.parseInt(items.get(position).level);
            if (level < 0 && level >= -50) {
                drawable = context.getResources().getDrawable(R.drawable.i_boxi1);
            } else if (level < -50 && level >= -70) {
                drawable = context.getResources().getDrawable(R.drawable.i_boxi2);
            } else if ((level < -70 && level >= -80) || (level < -80 && level >= -100)) {
                drawable = context.getResources().getDrawable(R.drawable.i_boxi3);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.i_boxi4);
            }
        } catch (Exception e) {
            drawable = context.getResources().getDrawable(R.drawable.i_boxi4);
        }
        holder.signalIcon.setImageDrawable(drawable);

        // All four markers are hidden first, because a recycled row may still show them from
        // another network.
        holder.connectedLabel.setVisibility(View.GONE);
        holder.connectedIcon.setVisibility(View.GONE);
        holder.lockLabel.setVisibility(View.GONE);
        holder.lockIcon.setVisibility(View.GONE);

        // Mark saved (locked) networks
        ConnectionStore store = new ConnectionStore(context);
        // The lock appears only when the saved-connection store has an entry for this row's SSID.
        if (store.hasConnection(items.get(position).ssid)) {
            holder.lockLabel.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        }

        // Mark the currently connected network
        if (connectedPosition >= 0 && connectedPosition == position) {
            holder.lockLabel.setVisibility(View.GONE);
            holder.connectedLabel.setVisibility(View.VISIBLE);
            holder.connectedIcon.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and replaces the one from the row's earlier
        // position, so a tap always acts on the current item.
        holder.lockIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The SSID is read at tap time, so it reflects the list contents at that moment.
                final String ssid = items.get(position).ssid;
                final String bssid = items.get(position).bssid;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup_edit_password, null);
                builder.setView(popupView);
                builder.create();
                // show() builds and displays the dialog, and the dialog it returns is the one the
                // save and cancel listeners dismiss.
                AlertDialog dialog = builder.show();

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // With cancelling disabled, the dialog closes only through the save or cancel text
                // views wired below.
                dialog.setCancelable(false);
                TextView ssidLabel = popupView.findViewById(R.id.textView14);
                ssidLabel.setText(ssid);
                final EditText editText = popupView.findViewById(R.id.editText);
                CheckBox checkBox = popupView.findViewById(R.id.checkBox);
                checkBox.setOnCheckedChangeListener(new PasswordToggleListener(editText));

                // For textView16, a blank password keeps the dialog open with a toast; otherwise
                // the dialog closes and the stored row for this SSID is updated. textView17 only
                // dismisses.
                popupView.findViewById(R.id.textView16).setOnClickListener(new SavePasswordClickListener(WifiListAdapter.this, editText, dialog, ssid));
                popupView.findViewById(R.id.textView17).setOnClickListener(new DismissDialogListener(dialog));
            }
        });

        return convertView;
    }

    public static final class ViewHolder {
        public TextView nameView;
        public TextView detailView;
        public TextView channelView;
        public TextView levelView;
        public ImageView signalIcon;
        public TextView connectedLabel;
        public ImageView connectedIcon;
        public TextView lockLabel;
        public ImageView lockIcon;
    }
}
