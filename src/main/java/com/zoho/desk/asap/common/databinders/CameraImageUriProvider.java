/*
 * Supplies a content URI for a camera capture target. It toasts a warning when camera permission
 * is missing, asks the binder's attachment utility for a new temp image file, records that file on
 * the binder and wraps it with FileProvider. The file is kept on the binder's tempImageFile field,
 * not only in the returned URI.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.hu1;

public final class CameraImageUriProvider extends Lambda implements Function0 {
   public final AttachmentPickerBinder binder;

   // Warns when the camera permission is missing, then returns a content URI for a new temp image.
   @Override
   public final Uri invoke() {
      // The permission check only adds a toast; the temp file and the URI are still created either
      // way.
      if (!this.binder.hasCameraPermission) {
         ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
         if (uiHandler != null) {
            String message = this.binder.getDeskCommonUtil().getString(this.binder.getContext(), R.string.DeskPortal_Toastmsg_Camera_Permission);
            uiHandler.showToast(message);
         }
      }

      this.binder.tempImageFile = this.binder.getAttachmentUtil().createTempImage();
      Context context = this.binder.getContext();
      // The authority comes from hu1.n over the package name and FILE_AUTHORITY; getUriForFile
      // throws IllegalArgumentException if it matches no declared FileProvider.
      String authority = hu1.n(this.binder.getContext().getPackageName(), ZDPAttachmentUtil.Companion.getFILE_AUTHORITY());
      File imageFile = this.binder.tempImageFile;
      return FileProvider.getUriForFile(context, authority, imageFile);
   }

   public CameraImageUriProvider(AttachmentPickerBinder binder) {
      super(0);
      this.binder = binder;
   }
}
