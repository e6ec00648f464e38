/*
 * Completion callback for a download made to save a copy. It sets the attachment's state to
 * DOWNLOADED through the bridge, then copies the stored file to the URI carried in the intent. The
 * bridge, the attachment data and the intent are all fixed at construction.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Intent;
import android.net.Uri;

import com.zoho.desk.asap.common.utils.AttachmentFileHelper;
import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DownloadCompleteCopyLambda extends Lambda implements Function1 {
   public final ZDPortalAttachmentsBridge bridge;
   public final ZDPortalAttachmentData attachmentData;
   public final Intent intent;

   // Marks the attachment downloaded and copies the file to the URI picked by the user.
   @Override
   public final Object invoke(Object value) {
      String attachmentId = this.attachmentData.getAttachment().getId();
      this.bridge.updateDownloadProgress(DownloadState.DOWNLOADED, attachmentId);
      // The intent's data URI is the destination; when it is null only the state changes and
      // nothing is copied.
      Uri target = this.intent.getData();
      if (target != null) {
         AttachmentFileHelper fileHandler = this.bridge.getDeskFileHandler();
         AttachmentFileHelper pathHandler = this.bridge.getDeskFileHandler();
         String id = this.attachmentData.getAttachment().getId();
         String name = this.attachmentData.getAttachment().getName();
         // The source is the local path that getAttachmentPath returns for the attachment's id and
         // name.
         fileHandler.copyToUri(target, pathHandler.getAttachmentPath(id, name));
      }

      return Unit.INSTANCE;
   }

   public DownloadCompleteCopyLambda(ZDPortalAttachmentsBridge bridge, ZDPortalAttachmentData attachmentData, Intent intent) {
      super(1);
      this.bridge = bridge;
      this.attachmentData = attachmentData;
      this.intent = intent;
   }
}
