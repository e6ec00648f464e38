/*
 * Lists one row's attachments inside a list and saves one where the user picks. The download state
 * of each attachment is kept by id, starting as DOWNLOADED when the file is already on the device.
 * A save action asks the navigation handler for a target, with the attachment id as the request
 * key. onResultData sets the state to DOWNLOADING and starts the download with callbacks. Each
 * state change updates only the status view of that row.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.AttachmentFileHelper;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformIntentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The attachments of one row (a reply of a ticket's conversation), listed inside the row: each
 * can be saved where the user picks, after it is downloaded to the device.
 */
public class ZDPortalAttachmentsBridge implements ZPlatformListDataBridge {

    private final Context context;
    /**
     * Kept by reference from the constructor and used for both the rows and the state seeding.
     */
    private final List<ZDPortalAttachmentData> attachments;
    private final ZPlatformOnNavigationHandler navHandler;
    private final ZDPAttachmentUtil attachmentUtil;
    /**
     * Keyed by attachment id, and seeded for every attachment in the constructor.
     */
    private final HashMap<String, DownloadState> downloadStates = new HashMap<>();
    /**
     * Null until initialize runs; state updates made before then change only the map.
     */
    private ZPlatformOnListUIHandler uiHandler;

    public ZDPortalAttachmentsBridge(Context context, List<ZDPortalAttachmentData> attachments, ZPlatformOnNavigationHandler navHandler) {
        this.context = context;
        this.attachments = attachments;
        this.navHandler = navHandler;
        this.attachmentUtil = new ZDPAttachmentUtil(context);
        for (ZDPortalAttachmentData data : attachments) {
            downloadStates.put(data.getAttachment().getId(), attachmentUtil.isDownloaded(data) ? DownloadState.DOWNLOADED : DownloadState.DOWNLOAD_NOT_STARTED);
        }
    }

    @Override
    public void initialize(Bundle arguments, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler listUiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        // The navigation handler passed here is ignored; the one from the constructor is used.
        uiHandler = listUiHandler;
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (ZDPortalAttachmentData data : attachments) {
            // The row id is the attachment id, which updateListItemUI uses to find the row.
            rows.add(new ZPlatformContentPatternData(data.getAttachment().getId(), data, null, null));
        }
        onListSuccess.invoke(rows);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        ZDPortalAttachmentData attachmentData = (ZDPortalAttachmentData) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpAttachmentName")) {
                item.setData(attachmentData.getAttachment().getName(), null);
            } else if (item.getKey().equals("zpAttachmentStatus")) {
                item.setData(getStatus(attachmentData.getAttachment().getId()), null);
            }
        }
        return items;
    }

    private String getStatus(String attachmentId) {
        // Only DOWNLOADED shows a label; DOWNLOADING, DOWNLOAD_NOT_STARTED and an unknown id
        // (where get returns null) all show an empty string.
        return downloadStates.get(attachmentId) == DownloadState.DOWNLOADED
                ? DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Label_attachment_downloaded) : "";
    }

    /** Saving an attachment first asks where. */
    @Override
    public void doPerform(String identifier, ZPlatformPatternData data) {
        if (identifier.equals("zpDownloadAttachment") && data != null && navHandler != null) {
            ZDPortalAttachmentData attachmentData = (ZDPortalAttachmentData) data.getData();
            // The attachment id becomes the request key so that onResultData can match the result
            // to this attachment.
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("saveAttachment").setRequestKey(attachmentData.getAttachment().getId())
                    .setIntentData(new ZPlatformIntentData(null, "application/octet-stream", attachmentData.getAttachment().getName())).build());
        }
    }

    /** The place picked to save the attachment of the key: it is downloaded and saved there. */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        Intent intent = data != null ? (Intent) data.getParcelable("ZPlatformResultIntent") : null;
        for (ZDPortalAttachmentData attachmentData : attachments) {
            if (attachmentData.getAttachment().getId().equals(requestKey) && intent != null) {
                // DOWNLOADING is recorded before the download starts, and getStatus shows an empty
                // label for it.
                updateDownloadProgress(DownloadState.DOWNLOADING, requestKey);
                // The success callback gets the whole result intent; the failure callback gets
                // only the attachment.
                attachmentUtil.downloadAttachment(attachmentData, true, new DownloadCompleteCopyLambda(this, attachmentData, intent),
                        new DownloadNotStartedLambda(this, attachmentData));
            }
        }
    }

    public void updateDownloadProgress(DownloadState state, String attachmentId) {
        // The state is stored first so that getStatus reads the new value for the update below.
        downloadStates.put(attachmentId, state);
        if (uiHandler != null) {
            // Only the status view of the row with that id is updated, rather than the whole list
            // being refreshed.
            uiHandler.updateListItemUI(attachmentId, new ZPlatformViewData("zpAttachmentStatus").setData(getStatus(attachmentId), null));
        }
    }

    /** All of the row's attachments are on the device (they were downloaded together). */
    public void markAsDownloaded() {
        for (ZDPortalAttachmentData data : attachments) {
            updateDownloadProgress(DownloadState.DOWNLOADED, data.getAttachment().getId());
        }
    }

    public final AttachmentFileHelper getDeskFileHandler() {
        return attachmentUtil.getDeskFileHandler();
    }
}
