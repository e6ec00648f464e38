/*
 * Error callback that turns a portal exception into a message through the binder's common util and
 * shows that message as a toast.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ErrorToastHandler extends Lambda implements Function1 {
   public final ArticleDetailsBinder binder;

   @Override
   public final Object invoke(Object value) {
      ZDPortalException exception = (ZDPortalException)value;
      String message = this.binder.getZdpCommonUtil().checkAndGetErrorMsg(exception, -1);
      // Nothing is shown when no message comes back or when no UI handler is attached.
      if (message != null) {
         ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
         if (uiHandler != null) {
            uiHandler.showToast(message);
         }
      }

      return Unit.INSTANCE;
   }

   public ErrorToastHandler(ArticleDetailsBinder binder) {
      super(1);
      this.binder = binder;
   }
}
