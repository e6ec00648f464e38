/*
 * Receives a fetched attachment list, stores it on the article details binder, and wraps each
 * attachment in portal attachment data tagged with the article's id and locale. It then hands the
 * binder's current content data to onContentReady. The binder is both written and read:
 * attachmentsList is replaced before the loop reads it back. The wrapped list is set on the binder
 * before the current content data is fetched and delivered.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class AttachmentDataHandler extends Lambda implements Function1 {
   public final ArticleDetailsBinder binder;
   public final Function1 onContentReady;

   @Override
   public final Object invoke(Object value) {
      ArrayList attachments = (ArrayList)value;
      this.binder.attachmentsList = attachments;
      ArrayList attachmentData = new ArrayList();
      Iterable storedAttachments = this.binder.attachmentsList;
      // A null list leaves attachmentData empty, so an empty list is still set on the binder and
      // the callback still fires.
      if (storedAttachments != null) {
         ArticleDetailsBinder articleBinder = this.binder;
         Iterator iterator = storedAttachments.iterator();

         while(iterator.hasNext()) {
            ASAPAttachment attach = (ASAPAttachment)iterator.next();
            ZDPortalAttachmentData data = new ZDPortalAttachmentData();
            data.setAttachment(attach);
            data.setAttachId(articleBinder.articleId);
            data.setAttachId2(articleBinder.articleLocale);
            // Every entry gets type 1, with the article id and the article locale as its two ids.
            data.setType(1);
            attachmentData.add(data);
         }
      }

      this.binder.setAttachmentData(attachmentData);
      Function1 callback = this.onContentReady;
      ZPlatformContentPatternData contentData = this.binder.getCurrentContentData();
      // Throws NullPointerException if the binder has no current content, so the callback is not
      // reached.
      Objects.requireNonNull(contentData);
      callback.invoke(contentData);
      return Unit.INSTANCE;
   }

   public AttachmentDataHandler(ArticleDetailsBinder binder, Function1 onContentReady) {
      super(1);
      this.binder = binder;
      this.onContentReady = onContentReady;
   }
}
