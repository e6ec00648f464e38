/*
 * Marks the current attachment as downloaded on the attachments bridge when a bridge exists, then
 * updates the download views to DOWNLOADED.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DownloadState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class MarkDownloadedLambda extends Lambda implements Function0 {
   public final ZDPortalDetailsBinder binder;

   @Override
   public final Object invoke() {
      ZDPortalAttachmentsBridge attachmentsBridge = this.binder.getAttachmentsBridge();
      if (attachmentsBridge != null) {
         attachmentsBridge.markAsDownloaded();
      }

      // This runs even when there is no bridge, so the views show DOWNLOADED whether or not any
      // bridge state changed.
      this.binder.updateAttachmentDownloadViews(DownloadState.DOWNLOADED);
      return Unit.INSTANCE;
   }

   public MarkDownloadedLambda(ZDPortalDetailsBinder binder) {
      super(0);
      this.binder = binder;
   }
}
