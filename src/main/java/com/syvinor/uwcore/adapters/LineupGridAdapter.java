/*
 * Adapts the list that the click listener supplies to a grid. The listener both owns the data and
 * receives every cell click. The adapter asks for the list again on each call rather than keeping
 * a copy.
 */
package com.syvinor.uwcore.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import unnamed.LineupEntry;

/**
 * Grid adapter of the previous line-ups: each cell shows the line-up's title, carries its position
 * as tag and hands clicks to the listener.
 */
public class LineupGridAdapter extends BaseAdapter {
    public final int layoutResId;
    public final ItemClickListener listener;

    public interface ItemClickListener extends View.OnClickListener {
        List<LineupEntry> getLineups();
    }

    public LineupGridAdapter(int layoutResId, ItemClickListener listener) {
        this.layoutResId = layoutResId;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        List<LineupEntry> lineups = listener.getLineups();
        // A null list counts as empty, so the grid shows no cells.
        return lineups != null ? lineups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listener.getLineups().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions, not entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; otherwise a new cell is inflated from layoutResId
        // without attaching it, which leaves attaching to the grid.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        LineupEntry entry = (LineupEntry) getItem(position);
        if (view instanceof TextView) {
            ((TextView) view).setText(entry.title);
        }
        // The tag is set on every call, because a reused view may still carry its previous
        // position.
        view.setTag(position);
        view.setOnClickListener(listener);
        return view;
    }
}
