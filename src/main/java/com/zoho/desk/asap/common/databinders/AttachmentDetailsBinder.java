/*
 * Shows a list of attachments that arrive as JSON in the screen arguments and lets the user save
 * any of them to a place they pick. initialize parses the attachments once, and
 * getZPlatformListData turns them into rows, giving each attachment its list position. A save
 * action asks the navigation handler for a target, using the attachment id as the request key.
 * onResultData matches the returned key to an attachment, marks its position as downloading,
 * refreshes the list and starts the download with callbacks for success and failure.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.AttachmentFileHelper;
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformIntentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The attachments handed in ("attachments", as JSON), each of which can be saved where the user
 * picks; the screen below hears, by the attachment's id, whether it was saved.
 */
public class AttachmentDetailsBinder extends ZDPortalListBinder {

    /** The positions of the attachments being downloaded. */
    public final ArrayList<Integer> downloadPositions = new ArrayList<>();
    /**
     * Filled only in initialize and kept in that order; each entry's position is reassigned
     * whenever the list is built.
     */
    private final ArrayList<ZDPortalAttachmentData> attachments = new ArrayList<>();
    private final ZDPAttachmentUtil attachmentUtil;
    private final Gson gson = new Gson();

    public AttachmentDetailsBinder(Context context) {
        super(context, null);
        attachmentUtil = new ZDPAttachmentUtil(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        // A null bundle or a missing key leaves the list empty, and onSuccess still runs below.
        if (bundle != null && bundle.getString("attachments") != null) {
            // addAll appends, so every call to initialize adds the parsed attachments again after
            // any that are already held.
            attachments.addAll(gson.fromJson(bundle.getString("attachments"), new TypeToken<ArrayList<ZDPortalAttachmentData>>() {
            }.getType()));
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        // Each position is the attachment's index, so the third attachment gets position 2;
        // downloadPositions and the status label rely on these numbers.
        for (int i = 0; i < attachments.size(); i++) {
            attachments.get(i).setAttachPos(i);
            rows.add(new ZPlatformContentPatternData(attachments.get(i).getAttachment().getId(), attachments.get(i), null, null));
        }
        // The current list data is replaced rather than appended to, so a reload does not show
        // rows twice.
        getCurrentListData().clear();
        getCurrentListData().addAll(rows);
        onListSuccess.invoke(rows);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        ZDPortalAttachmentData attachmentData = (ZDPortalAttachmentData) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpAttachmentName")) {
                item.setData(attachmentData.getAttachment().getName(), null);
            } else if (item.getKey().equals("zpAttachmentStatus")) {
                // The status reads the downloading label only while the row's position is in
                // downloadPositions; otherwise it is an empty string.
                item.setData(downloadPositions.contains(attachmentData.getAttachPos())
                        ? getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Label_attachment_downloading) : "", null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // The attachment id becomes the request key so that onResultData can find which attachment
        // the picked place belongs to.
        if (action.equals("zpDownloadAttachment") && data != null && getNavHandler() != null) {
            ZDPortalAttachmentData attachmentData = (ZDPortalAttachmentData) data.getData();
            // The intent data carries no uri, the generic binary MIME type and the attachment's
            // name.
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("saveAttachment").setRequestKey(attachmentData.getAttachment().getId())
                    .setIntentData(new ZPlatformIntentData(null, "application/octet-stream", attachmentData.getAttachment().getName())).build());
        }
    }

    /** The place picked to save an attachment: it is downloaded and saved there. */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        super.onResultData(requestKey, data);
        // With no data, or no intent under "ZPlatformResultIntent", intent is null and no
        // attachment matches below.
        Intent intent = data != null ? (Intent) data.getParcelable("ZPlatformResultIntent") : null;
        for (ZDPortalAttachmentData attachmentData : attachments) {
            // Every attachment whose id equals the key is handled, so two entries with the same id
            // would each start a download.
            if (attachmentData.getAttachment().getId().equals(requestKey) && intent != null) {
                // The position is added before the refresh so that the row already shows the
                // downloading label while the download runs.
                downloadPositions.add(attachmentData.getAttachPos());
                refreshViews();
                // The success callback gets the uri the user picked, intent.getData(); the failure
                // callback gets only the attachment.
                attachmentUtil.downloadAttachment(attachmentData, true, new DownloadedFileSaveLambda(this, attachmentData, intent.getData()),
                        new DownloadFailedLambda(this, attachmentData));
            }
        }
    }

    public void refreshViews() {
        // Without a UI handler the refresh is skipped, and the new state shows on the next bind.
        if (getUiHandler() != null) {
            getUiHandler().refresh();
        }
    }

    public final Gson getGson() {
        return gson;
    }

    public final AttachmentFileHelper getDeskFileHandler() {
        return attachmentUtil.getDeskFileHandler();
    }
}
