/*
 * Finds the first view keyed zpMultiChannelView in the captured view list, makes it visible and
 * asks the binder's UI handler to redraw it as a container segment. The invoke argument is
 * ignored.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class MultiChannelViewUpdater extends Lambda implements Function1 {
   public final ArrayList viewList;
   public final ArticleDetailsBinder binder;

   @Override
   public final Object invoke(Object value) {
      Iterable views = this.viewList;
      Iterator iterator = views.iterator();

      // Holds the first match, or null when no view has that key; later views with the same key
      // are not touched.
      Object found;
      while(true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         Object element = iterator.next();
         ZPlatformViewData view = (ZPlatformViewData)element;
         if (Intrinsics.areEqual(view.getKey(), "zpMultiChannelView")) {
            found = element;
            break;
         }
      }

      ZPlatformViewData viewData = (ZPlatformViewData)found;
      // Unit is returned only when the view is found and a UI handler exists; otherwise null is
      // returned. A view found without a handler is still marked visible.
      if (viewData != null) {
         ArticleDetailsBinder articleBinder = this.binder;
         viewData.setHide(false);
         ZPlatformOnUIHandler uiHandler = articleBinder.getUiHandler();
         if (uiHandler != null) {
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, viewData);
            return Unit.INSTANCE;
         }
      }

      return null;
   }

   public MultiChannelViewUpdater(ArticleDetailsBinder binder, ArrayList viewList) {
      super(1);
      this.viewList = viewList;
      this.binder = binder;
   }
}
