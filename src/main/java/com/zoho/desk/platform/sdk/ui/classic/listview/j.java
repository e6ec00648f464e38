package com.zoho.desk.platform.sdk.ui.classic.listview;

import android.view.View;
import android.widget.AdapterView;

import unnamed.ListHolder;

/** Clicks on the rows of a choice list. */
public final class j {
    /** A click on a row picks the row's item, as a tap on the list would. */
    public static void a(ListHolder list, View row) {
        int position = list.getPositionForView(row);
        if (position != AdapterView.INVALID_POSITION) {
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
    }
}
