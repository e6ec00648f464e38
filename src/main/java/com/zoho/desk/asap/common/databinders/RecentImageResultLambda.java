/*
 * Applies a result Bundle to the attachment picker's recent images. An added image is checked
 * against the size limit, marked failed when too large, converted to pattern data and passed to
 * updateRecentImages. A removed image is looked up by id in the binder's recentImages map,
 * refreshed there and reported to the navigation handler as a RemoveAttachment result. One bundle
 * may carry both keys, and the addition is handled first.
 */
package com.zoho.desk.asap.common.databinders;

import android.os.Bundle;

import com.zoho.desk.asap.common.utils.Attachment;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;
import unnamed.sb0;

public final class RecentImageResultLambda extends Lambda implements Function1 {
   public final AttachmentPickerBinder binder;

   // Adds or removes a recent image according to the result bundle.
   @Override
   public final Object invoke(Object value) {
      Bundle result = (Bundle) value;
      Attachment addedImage = (Attachment) result.getParcelable("AddRecentImage");
      if (addedImage != null) {
         addedImage.setFileSizeExceeded(this.binder.isFileSizeExceeded(addedImage.getSize()));
         // The upload-failed flag copies the size check exactly, so an oversized image is marked
         // both exceeded and failed.
         addedImage.setUploadFailed(addedImage.isFileSizeExceeded());
         this.binder.updateRecentImages(sb0.d(new ZPlatformContentPatternData[]{AttachmentPickerBinder.toContentPatternData(addedImage)}), false);
      }

      Attachment removedImage = (Attachment) result.getParcelable("RemoveRecentImage");
      if (removedImage != null) {
         ZPlatformContentPatternData patternData = (ZPlatformContentPatternData) this.binder.recentImages.get(removedImage.getId());
         // Ids that are missing from recentImages are ignored, and no removal result is sent for
         // them.
         if (patternData != null) {
            Attachment attachment = (Attachment) patternData.getData();
            this.binder.updateRecentImage(new ZPlatformContentPatternData(attachment.getId(), attachment, null, null, 12, null));
            Bundle resultBundle = new Bundle();
            resultBundle.putParcelable("RemoveAttachment", attachment);
            ZPlatformOnNavigationHandler navHandler = this.binder.getNavHandler();
            if (navHandler != null) {
               navHandler.setResult("ResultAttachments", resultBundle);
            }
         }
      }

      return Unit.INSTANCE;
   }

   public RecentImageResultLambda(AttachmentPickerBinder binder) {
      super(1);
      this.binder = binder;
   }
}
