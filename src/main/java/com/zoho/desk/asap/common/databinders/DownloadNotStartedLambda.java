/*
 * Error callback that sets an attachment's download state back to DOWNLOAD_NOT_STARTED through the
 * bridge, keyed by the attachment id.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DownloadNotStartedLambda extends Lambda implements Function1 {
   public final ZDPortalAttachmentsBridge bridge;
   /**
    * Supplies the id whose state is reset.
    */
   public final ZDPortalAttachmentData attachmentData;

   // Resets the attachment's progress when the download fails.
   @Override
   public final Object invoke(Object error) {
      // The error object is not read, so every failure leads to the same reset.
      String attachmentId = this.attachmentData.getAttachment().getId();
      this.bridge.updateDownloadProgress(DownloadState.DOWNLOAD_NOT_STARTED, attachmentId);
      return Unit.INSTANCE;
   }

   public DownloadNotStartedLambda(ZDPortalAttachmentsBridge bridge, ZDPortalAttachmentData attachmentData) {
      super(1);
      this.bridge = bridge;
      this.attachmentData = attachmentData;
   }
}
