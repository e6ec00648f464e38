/*
 * Runs when the web content on the details screen finishes loading. It shows the bottom actions
 * and notifies the binder, then gathers whichever of the live chat, submit ticket and other
 * holders exist. Each gathered holder is unhidden, and the list goes to the detail UI handler in
 * that order.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class HeaderItemsUpdateLambda extends Lambda implements Function0 {
   public final ZDPortalDetailsBinder binder;

   // Shows the header items once the web content is loaded.
   @Override
   public final Object invoke() {
      this.binder.setHideBottomActions(false);
      this.binder.onWebContentLoaded();
      // Null holders are skipped, so the list holds zero to three items; when none exist an empty
      // list is still sent.
      ArrayList<ZPlatformViewData> items = new ArrayList<>();
      ZPlatformViewData liveChatHolder = this.binder.getLiveChatHolder();
      if (liveChatHolder != null) {
         ZPlatformViewData currentLiveChatHolder = this.binder.getLiveChatHolder();
         if (currentLiveChatHolder != null) {
            currentLiveChatHolder.setHide(false);
         }

         items.add(liveChatHolder);
      }

      ZPlatformViewData submitTicketHolder = this.binder.getSubmitTicketHolder();
      if (submitTicketHolder != null) {
         ZPlatformViewData currentSubmitTicketHolder = this.binder.getSubmitTicketHolder();
         if (currentSubmitTicketHolder != null) {
            currentSubmitTicketHolder.setHide(false);
         }

         items.add(submitTicketHolder);
      }

      ZPlatformViewData otherItemsHolder = this.binder.getOtherItemsHolder();
      if (otherItemsHolder != null) {
         otherItemsHolder.setHide(false);
         items.add(otherItemsHolder);
      }

      ZPlatformOnDetailUIHandler uiHandler = this.binder.getUiHandler();
      if (uiHandler != null) {
         uiHandler.updateHeaderItemUI(items);
         // Unit is returned only when a UI handler exists; otherwise the result is null and no
         // header update happens.
         return Unit.INSTANCE;
      }
      return null;
   }

   public HeaderItemsUpdateLambda(ZDPortalDetailsBinder binder) {
      super(0);
      this.binder = binder;
   }
}
