/*
 * Finds the first view keyed zpRelatedArticleView in the captured list, sets its hidden flag from
 * the KB configuration's related-article preference, and pushes the change to the binder's UI
 * handler as a container segment. It is the list-setting callback handed to RelatedArticlesBinder.
 * The shared KBSettingsHolder singleton is created if absent before its config is read.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.kb.utils.KBSettingsHolder;
import com.zoho.desk.asap.kb.utils.RelatedArticleScope;
import com.zoho.desk.asap.kb.utils.ZDPKBConfiguration;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class RelatedArticleViewUpdater extends Lambda implements Function0 {
   public final ArrayList viewList;
   public final ArticleDetailsBinder binder;

   @Override
   public final Object invoke() {
      Iterable views = this.viewList;
      Iterator iterator = views.iterator();

      Object found;
      while(true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         Object element = iterator.next();
         ZPlatformViewData view = (ZPlatformViewData)element;
         if (Intrinsics.areEqual(view.getKey(), "zpRelatedArticleView")) {
            found = element;
            break;
         }
      }

      ZPlatformViewData viewData = (ZPlatformViewData)found;
      if (viewData != null) {
         ArticleDetailsBinder articleBinder = this.binder;
         KBSettingsHolder settings = KBSettingsHolder.instance;
         if (settings == null) {
            settings = new KBSettingsHolder();
            KBSettingsHolder.instance = settings;
         }

         ZDPKBConfiguration config = settings.config;
         // The view is hidden only when the preference is exactly HIDDEN; a missing config or any
         // other preference leaves it visible.
         viewData.setHide((config != null ? config.getRelatedArticlePreference() : null) == RelatedArticleScope.HIDDEN);
         ZPlatformOnUIHandler handler = articleBinder.getUiHandler();
         // Without a UI handler the flag is still set on the view data but nothing is redrawn.
         // Unit is returned in every case, including when the view is missing from the list.
         if (handler != null) {
            handler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, viewData);
         }
      }

      return Unit.INSTANCE;
   }

   public RelatedArticleViewUpdater(ArticleDetailsBinder binder, ArrayList viewList) {
      super(0);
      this.viewList = viewList;
      this.binder = binder;
   }
}
