package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;

/**
 * Base of the reply and comment editors: the content is checked as it is typed (not empty, not
 * too long) and sent once the files attached to it are uploaded.
 */
public abstract class ZDPortalReplyBaseBinder extends ZDPortalEditListBinder {

    public static final int MAX_CONTENT_LENGTH = 32000;

    public String typedContent;

    public ZDPortalReplyBaseBinder(Context context, String moduleId) {
        super(context, moduleId);
    }

    public final void setTypedContent(String typedContent) {
        this.typedContent = typedContent;
    }

    public final String getTypedContent() {
        return typedContent;
    }

    /** The key of the editor's row. */
    public String getDescId() {
        return "replyContent";
    }

    /** 1 for a comment, 0 for a reply. */
    public abstract int getConversationType();

    public int getMaxLength() {
        return MAX_CONTENT_LENGTH;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        if (viewKey.equals("zpReplyContent")) {
            new ContentValidationLambda(this).invoke(text);
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("zpSendReply")) {
            new SetContentAndSendLambda(this).invoke(typedContent == null ? "" : typedContent);
        } else if (action.equals("zpAttach") && getNavHandler() != null) {
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("attachmentPickerScreen").build());
        } else if (action.equals("zpRemoveAttachment") && data != null) {
            removeAttachment(data.getUniqueId());
        }
    }

    /**
     * Sends the content: an empty one is refused with its message, and nothing goes while a file
     * is still uploading.
     */
    public void triggerSendAPI() {
        if (TextUtils.isEmpty(typedContent == null ? null : typedContent.trim())) {
            enableDisableError(getDescId(), getDeskCommonUtil().getString(getContext(), getConversationType() == 1 ? R.string.DeskPortal_Errormsg_comment_empty : R.string.DeskPortal_Errormsg_reply_content_empty), false);
            return;
        }
        if (pendingCount > 0) {
            if (getUiHandler() != null) {
                getUiHandler().showToast(getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Toastmsg_attachments_uploading));
            }
            return;
        }
        sendReply();
    }

    /** Sends the checked content with the uploaded files. */
    public abstract void sendReply();
}
