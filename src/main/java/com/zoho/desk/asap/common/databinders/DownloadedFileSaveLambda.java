/*
 * Success callback for a download on the attachment details screen. It first removes the
 * attachment's position from the binder's downloadPositions and refreshes the views. It then
 * reports downloaded to the navigation handler under the attachment id, and last copies the stored
 * file to the target URI if one was given.
 */
package com.zoho.desk.asap.common.databinders;

import android.net.Uri;
import android.os.Bundle;

import com.zoho.desk.asap.common.utils.AttachmentFileHelper;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DownloadedFileSaveLambda extends Lambda implements Function1 {
   public final AttachmentDetailsBinder binder;
   public final ZDPortalAttachmentData attachmentData;
   public final Uri uri;

   // Clears the download position, reports completion and copies the file to the target URI.
   @Override
   public final Object invoke(Object value) {
      // Boxing the position with Integer.valueOf selects remove(Object), so the matching value is
      // removed; on a List a plain int would remove by index instead.
      this.binder.downloadPositions.remove(Integer.valueOf(this.attachmentData.getAttachPos()));
      this.binder.refreshViews();
      ZPlatformOnNavigationHandler navHandler = this.binder.getNavHandler();
      if (navHandler != null) {
         String attachmentId = this.attachmentData.getAttachment().getId();
         Bundle resultBundle = new Bundle();
         resultBundle.putString("attachmentStatus", "downloaded");
         navHandler.setResult(attachmentId, resultBundle);
      }

      // With a null URI the callback only updates state and status; no copy is made.
      Uri target = this.uri;
      if (target != null) {
         AttachmentFileHelper fileHandler = this.binder.getDeskFileHandler();
         AttachmentFileHelper pathHandler = this.binder.getDeskFileHandler();
         String id = this.attachmentData.getAttachment().getId();
         String name = this.attachmentData.getAttachment().getName();
         fileHandler.copyToUri(target, pathHandler.getAttachmentPath(id, name));
      }

      return Unit.INSTANCE;
   }

   public DownloadedFileSaveLambda(AttachmentDetailsBinder binder, ZDPortalAttachmentData attachmentData, Uri uri) {
      super(1);
      this.binder = binder;
      this.attachmentData = attachmentData;
      this.uri = uri;
   }
}
