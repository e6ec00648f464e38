/*
 * Completion callback for one list item's download. It marks that item's progress as DOWNLOADED in
 * the list binder. If an attachments bridge is stored under the same unique id, it also marks that
 * bridge as downloaded.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class DownloadCompletedLambda extends Lambda implements Function0 {
    public final ZDPortalListBinder binder;
    public final ZPlatformContentPatternData data;

    public DownloadCompletedLambda(ZDPortalListBinder binder, ZPlatformContentPatternData data) {
        super(0);
        this.binder = binder;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        ZDPortalListBinder.access$updateDownloadALLProgress(this.binder, this.data.getUniqueId(), DownloadState.DOWNLOADED);
        // The bridge is looked up by the item's unique id. An item with no bridge only gets the
        // progress update.
        ZDPortalAttachmentsBridge bridge = (ZDPortalAttachmentsBridge) this.binder.getAttachmentsBridge().get(this.data.getUniqueId());
        if (bridge != null) {
            bridge.markAsDownloaded();
        }
        return Unit.a;
    }
}
