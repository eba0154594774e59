/*
 * Subclasses supply only bind. getView inflates rowLayout when the list passes no recycled view,
 * then binds the item at that position into the row.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * ListView adapter whose rows are inflated from one layout and filled from their item by bind.
 */
public abstract class RowAdapter<T> extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public final ArrayList<T> items;
    public final LayoutInflater inflater;
    public final int rowLayout;

    public RowAdapter(Context context, ArrayList<T> items, int rowLayout) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.rowLayout = rowLayout;
    }

    @Override
    public final int getCount() { return items.size(); }

    @Override
    public final Object getItem(int position) { return items.get(position); }

    /**
     * The position doubles as the id, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public final long getItemId(int position) { return position; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(rowLayout, null);
        }
        bind(convertView, items.get(position));
        return convertView;
    }

    public abstract void bind(View row, T item);

    /**
     * The id must name a TextView inside the row; a missing id or another view type throws.
     */
    public static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
