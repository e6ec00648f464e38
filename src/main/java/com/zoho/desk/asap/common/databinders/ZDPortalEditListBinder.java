package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.util.PortalCallbackDispatcher;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.Attachment;
import com.zoho.desk.asap.common.utils.AttachmentFileHelper;
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the portal's forms: the fields' error messages, and the files the user attaches. A
 * picked file is copied to the attachments folder, uploaded and shown as a row with its progress;
 * once uploaded its server id goes with the form. An attachment removed after its upload is
 * deleted on the server when the form is sent.
 */
public abstract class ZDPortalEditListBinder extends ZDPortalListBinder implements ZPlatformEditListDataBridge {

    public static final String ATTACHMENT_PATTERN = "zpAttachmentPattern";
    /** Files above this size are not uploaded. */
    public static final long MAX_FILE_SIZE = 20L * 1024 * 1024;

    private final LinkedHashMap<String, Attachment> uploadedAttachment = new LinkedHashMap<>();
    private final ArrayList<String> toDelete = new ArrayList<>();
    private final HashMap<String, String> fieldErrors = new HashMap<>();
    private final AttachmentFileHelper deskFileHandler;
    public int pendingCount;
    private String serverErrorMsg;

    public ZDPortalEditListBinder(Context context, String moduleId) {
        super(context, moduleId);
        deskFileHandler = new AttachmentFileHelper(context);
    }

    /** A form is an edit-list screen: it starts and loads as the list it is. */
    @Override
    public void initialize(Bundle bundle, Function0<kotlin.Unit> onSuccess, Function1<Object, kotlin.Unit> onFail, ZPlatformOnEditListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        initialize(bundle, onSuccess, onFail, (ZPlatformOnListUIHandler) uiHandler, navigationHandler);
    }

    @Override
    public void getZPlatformEditListData(Function1 onSuccess, Function1 onFail) {
        getZPlatformListData(onSuccess, onFail, null, false);
    }

    /** A form binds its rows itself, whichever screen draws it. */
    @Override
    public abstract ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items);

    @Override
    public ZPlatformOnEditListUIHandler getUiHandler() {
        return (ZPlatformOnEditListUIHandler) super.getUiHandler();
    }

    /** The attachments by their local id, in the order they were picked. */
    public final LinkedHashMap<String, Attachment> getUploadedAttachment() {
        return uploadedAttachment;
    }

    /** The server ids of uploads to delete when the form is sent. */
    public final ArrayList<String> getToDelete() {
        return toDelete;
    }

    public final AttachmentFileHelper getDeskFileHandler() {
        return deskFileHandler;
    }

    public final HashMap<String, String> getFieldErrors() {
        return fieldErrors;
    }

    public final void setServerErrorMsg(String serverErrorMsg) {
        this.serverErrorMsg = serverErrorMsg;
    }

    /**
     * Shows the message under the row of the key, or (hide) clears it.
     */
    public void enableDisableError(String fieldKey, String message, boolean hide) {
        if (hide) {
            fieldErrors.remove(fieldKey);
        } else {
            fieldErrors.put(fieldKey, message);
        }
        if (getUiHandler() != null) {
            getUiHandler().updateListItemUI(fieldKey, new ZPlatformViewData("zpFieldError").setData(hide ? "" : message, null).setHide(hide));
        }
    }

    /** A failure told in a toast: the network's message, else the form's own, else the server's. */
    public void handleErrorToast(ZDPortalException exception) {
        String message = getDeskCommonUtil().checkForNetworkErrorMessage(exception);
        if (message == null) {
            message = serverErrorMsg != null ? serverErrorMsg : getDeskCommonUtil().checkAndGetErrorMsg(exception, -1);
        }
        if (getUiHandler() != null && message != null) {
            getUiHandler().showToast(message);
        }
    }

    /** The files the attachment picker hands back are attached. */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        super.onResultData(requestKey, data);
        if ("ResultAttachments".equals(requestKey) && data != null) {
            ArrayList<Attachment> added = data.getParcelableArrayList("AddAttachments");
            if (added != null) {
                for (Attachment attachment : added) {
                    addAttachment(attachment);
                }
            }
            Attachment removed = data.getParcelable("RemoveAttachment");
            if (removed != null) {
                removeAttachment(removed.getId());
            }
        }
    }

    /**
     * Attaches the file: a row shows it, and it is uploaded unless it is too big.
     */
    public void addAttachment(Attachment attachment) {
        uploadedAttachment.put(attachment.getId(), attachment);
        if (getUiHandler() != null) {
            getUiHandler().insertData(new ZPlatformContentPatternData(attachment.getId(), attachment, ATTACHMENT_PATTERN, null), Integer.MAX_VALUE);
        }
        updateAttachmentCount();
        if (attachment.isFileSizeExceeded()) {
            setProgress(attachment, getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Errormsg_attachment_size_exceeds));
        } else {
            uploadAttachment(attachment);
        }
    }

    /** The file is copied into the attachments folder and sent from there. */
    public void uploadAttachment(Attachment attachment) {
        File file = new File(deskFileHandler.getAttachmentsDirectory(), attachment.getName());
        try (InputStream in = getContext().getContentResolver().openInputStream(attachment.getUri())) {
            deskFileHandler.saveStreamToFile(attachment.getName(), in);
        } catch (IOException | RuntimeException e) {
            file.delete();
            uploadedAttachment.remove(attachment.getId());
            updateAttachmentCount();
            attachment.setUploadFailed(true);
            setProgress(attachment, getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Errormsg_attachment_upload_failed));
            return;
        }
        pendingCount++;
        ZDPortalTicketsAPI.uploadAttachment(new PortalCallbackDispatcher(this, 0, attachment), file, null);
    }

    /** Drops the attachment; an uploaded one is deleted on the server when the form is sent. */
    public void removeAttachment(String attachmentId) {
        Attachment attachment = uploadedAttachment.remove(attachmentId);
        if (attachment == null) {
            return;
        }
        if (attachment.getResponseId() != null) {
            toDelete.add(attachment.getResponseId());
        }
        if (getUiHandler() != null) {
            getUiHandler().removeData(new ZPlatformContentPatternData(attachmentId, attachment, ATTACHMENT_PATTERN, null));
        }
        updateAttachmentCount();
    }

    public void deleteAttachments(String responseId) {
        ZDPortalTicketsAPI.deleteAttachment(new ZDPortalCallback.AttachmentDeleteCallback() {
            @Override
            public void onAttachmentDeleted() {
                toDelete.remove(responseId);
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        }, responseId, null);
    }

    public void setProgress(Attachment attachment, String errorMsg) {
        setProgress(attachment, errorMsg, false);
    }

    /** The attachment's row shows its progress, or the error that stopped its upload. */
    public void setProgress(Attachment attachment, String errorMsg, boolean inProgress) {
        if (errorMsg != null) {
            attachment.setErrorMsg(errorMsg);
        }
        if (getUiHandler() != null) {
            getUiHandler().updateListItemUI(attachment.getId(), new ZPlatformViewData("zpAttachmentStatus").setData(getAttachmentStatus(attachment), attachment.getProgress()));
        }
    }

    public String getAttachmentStatus(Attachment attachment) {
        if (attachment.isUploadFailed()) {
            return attachment.getErrorMsg() != null ? attachment.getErrorMsg() : getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Errormsg_attachment_upload_failed);
        }
        return attachment.isUploaded() ? getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Label_attachment_uploaded) : Math.round(attachment.getProgress()) + "%";
    }

    /** The top bar tells how many files are attached. */
    public void updateAttachmentCount() {
        if (getUiHandler() != null) {
            getUiHandler().updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                    new ZPlatformViewData("zpAttachmentCount").setData(String.valueOf(uploadedAttachment.size()), null).setHide(uploadedAttachment.isEmpty()));
        }
    }

    /** Binds an attachment's row: its name and how its upload stands. */
    public ArrayList<ZPlatformViewData> bindAttachmentItem(Attachment attachment, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpAttachmentName")) {
                item.setData(attachment.getName(), null);
            } else if (item.getKey().equals("zpAttachmentStatus")) {
                item.setData(getAttachmentStatus(attachment), attachment.getProgress());
            }
        }
        return items;
    }
}
