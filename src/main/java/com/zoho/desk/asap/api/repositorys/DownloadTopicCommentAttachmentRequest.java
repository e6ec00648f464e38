/*
 * Downloads an attachment of a comment on a community topic, addressed by topic, comment and
 * attachment ids, after the base request setup. Only downloadCallback is handed to
 * DownloadAttachmentResponseHandler, which gets the raw body and opens it as a stream.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;

import java.util.HashMap;

public final class DownloadTopicCommentAttachmentRequest extends APIRequest {
    public final String topicId;
    public final String commentId;
    public final String attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

   public DownloadTopicCommentAttachmentRequest(CommunityAPIRepository communityAPIRepository, HashMap<String, String> params, ZDPortalCallback.DownloadAttachmentCallback viewCallback, String topicId, String commentId, String attachmentId, ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        super(communityAPIRepository, params, viewCallback);
        this.topicId = topicId;
        this.commentId = commentId;
        this.attachmentId = attachmentId;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A preset exception, for example one set by DeskBaseAPIRepository when offline or
        // unauthenticated, skips the download.
        if(this.exception != null) {
            return;
        }

        ZohoDeskNetworkInterface networkInterface = DeskBaseAPIRepository.networkInterface;
        HashMap<String, String> optionsMap = this.optionsMap;
        String appendUrl = this.appendUrl;

        // The ids are passed in the order the interface method takes them: topic, then comment,
        // then attachment.
        networkInterface.downloadTopicCommentAttachment(topicId, commentId, attachmentId, optionsMap, appendUrl).enqueue(new DownloadAttachmentResponseHandler(downloadCallback));
    }
}
