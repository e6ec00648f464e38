/*
 * Failure callback for a download on the attachment details screen. It receives a
 * ZDPortalException and hands it to the navigation layer as a result keyed by the attachment's id.
 */
package com.zoho.desk.asap.common.databinders;

import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DownloadFailedLambda extends Lambda implements Function1 {
   public final AttachmentDetailsBinder binder;
   public final ZDPortalAttachmentData attachmentData;

   // Reports the failed download with the serialized error under the attachment's id.
   @Override
   public final Object invoke(Object value) {
      ZDPortalException exception = (ZDPortalException) value;
      ZPlatformOnNavigationHandler navHandler = this.binder.getNavHandler();
      // Without a navigation handler the failure is dropped and nothing is reported.
      if (navHandler != null) {
         String attachmentId = this.attachmentData.getAttachment().getId();
         Bundle resultBundle = new Bundle();
         resultBundle.putString("attachmentStatus", "downloadFailed");
         // The exception goes out as Gson JSON under errorData, next to the fixed status
         // downloadFailed, so a receiver reads both from one Bundle.
         resultBundle.putString("errorData", this.binder.getGson().toJson(exception));
         navHandler.setResult(attachmentId, resultBundle);
      }

      return Unit.INSTANCE;
   }

   public DownloadFailedLambda(AttachmentDetailsBinder binder, ZDPortalAttachmentData attachmentData) {
      super(1);
      this.binder = binder;
      this.attachmentData = attachmentData;
   }
}
