/*
 * A no-argument callback that sets one list item's download-all progress back to
 * DOWNLOAD_NOT_STARTED, using the row's unique id as the key.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class DownloadAllNotStartedLambda extends Lambda implements Function0 {
    public final ZDPortalListBinder binder;
    public final ZPlatformContentPatternData data;

    public DownloadAllNotStartedLambda(ZDPortalListBinder binder, ZPlatformContentPatternData data) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.binder = binder;
        this.data = data;
    }

    /**
     * Resets this item's download-all progress entry to not started, leaving its attachment bridge
     * untouched, unlike the completed callback.
     */
    @Override
    public final Object invoke() {
        // The item's unique id selects which progress entry changes.
        ZDPortalListBinder.access$updateDownloadALLProgress(this.binder, this.data.getUniqueId(), DownloadState.DOWNLOAD_NOT_STARTED);
        return Unit.a;
    }
}
