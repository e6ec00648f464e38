/*
 * Handles a loaded list of ticket layouts, wrapping each as a pattern keyed by its id and
 * replacing the binder's total list with them. With exactly one layout, it sets a navigation
 * result, selects that layout and navigates with key ticketPropertyEditorScreen, finishing the
 * current screen. Otherwise, on the first load only, it sets the search flag and renders the top
 * bar. It then moves the current rows into the old list and hands the new rows to onLoaded.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.os.Bundle;

import com.zoho.desk.asap.api.response.Layout;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutsLoadedHandler extends Lambda implements Function1 {
    public final LayoutsListBinder binder;
    public final Function1 onLoaded;

    public LayoutsLoadedHandler(LayoutsListBinder layoutsListBinder, Function1 onLoaded) {
        super(1);
        this.binder = layoutsListBinder;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList<Layout> layouts = (ArrayList<Layout>) obj;
        ArrayList<ZPlatformContentPatternData> patternDataList = new ArrayList<>();
        for (Layout layout : layouts) {
            patternDataList.add(new ZPlatformContentPatternData(layout.getId(), layout, null, null));
        }
        this.binder.getTotalList().clear();
        this.binder.getTotalList().addAll(patternDataList);
        // A single layout is picked automatically and the editor screen is opened directly
        if (patternDataList.size() == 1) {
            ZPlatformOnNavigationHandler navHandler = this.binder.getNavHandler();
            if (navHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("layoutPassOnRes", true);
                navHandler.setResult("layoutPassOnRes", bundle);
            }
            this.binder.selectedLayout = layouts.get(0);
            Bundle bundle2 = this.binder.getBundle("onListItemClick");
            bundle2.putBoolean("isLayoutFinished", true);
            ZPlatformOnNavigationHandler navHandler2 = this.binder.getNavHandler();
            if (navHandler2 != null) {
                navHandler2.startNavigation(ZPlatformNavigationData.Companion.invoke().passOn().passData(bundle2).add().finishCurrentScreen().setNavigationKey("ticketPropertyEditorScreen").build());
            }
            return Unit.a;
        }
        // The search flag and the top bar render happen only once, guarded by the data-loaded
        // flag.
        if (!this.binder.isDataLoaded()) {
            boolean searchAllowed = false;
            // Search is allowed only above five rows: six layouts enable it, five do not.
            if (patternDataList.size() > 5) {
                searchAllowed = true;
            }
            this.binder.setSearchAllowed(searchAllowed);
            this.binder.setDataLoaded(true);
            ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
            }
        }
        // Old rows are appended rather than replaced, so on each load the old list grows by the
        // previous current list.
        this.binder.getOldListData().addAll(this.binder.getCurrentListData());
        this.binder.getCurrentListData().clear();
        this.binder.getCurrentListData().addAll(patternDataList);
        this.onLoaded.invoke(patternDataList);
        return Unit.a;
    }
}
