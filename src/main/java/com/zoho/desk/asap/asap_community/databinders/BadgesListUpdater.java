/*
 * Takes a badges response and, when it holds at least one badge, appends one row per badge to the
 * binder's current list data. It then passes that whole list to the stored callback and fires the
 * binder's onDataLoaded hook. A null response, null data or empty list triggers neither call.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.ASAPBadge;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.sb0;

public final class BadgesListUpdater extends Lambda implements Function1 {
    public final Function1 callback;
    public final BadgesListBinder binder;

    public BadgesListUpdater(Function1 function1, BadgesListBinder binder) {
        super(1);
        this.callback = function1;
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object o) {
        ASAPBadges it = (ASAPBadges) o;
        Integer num;
        ArrayList<ASAPBadge> data;
        // num stays null when either the response or its data list is null, so the next check
        // covers both cases before getData() is read again.
        if (it == null || (data = it.getData()) == null) {
            num = null;
        } else {
            num = Integer.valueOf(data.size());
        }
        if (num != null && it.getData().size() >= 1) {
            int i = 0;
            for (Object item : it.getData()) {
                int nextIndex = i + 1;
                if (i >= 0) {
                    ASAPBadge badge = (ASAPBadge) item;
                    // Row keys are the badge's position as a string: "0", "1", "2" for three
                    // badges. Rows are added after whatever the list already holds.
                    this.binder.getCurrentListData().add(new ZPlatformContentPatternData(String.valueOf(i), badge, null, null, 12, null));
                    i = nextIndex;
                } else {
                    sb0.W();
                    throw null;
                }
            }
            this.callback.invoke(this.binder.getCurrentListData());
            this.binder.onDataLoaded.invoke();
        }
        return Unit.a;
    }
}
