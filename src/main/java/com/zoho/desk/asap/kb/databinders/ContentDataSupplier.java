/*
 * Fetches the article details binder's current content data and passes it to onContentReady,
 * without changing the binder.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ContentDataSupplier extends Lambda implements Function0 {
   public final Function1 onContentReady;
   public final ArticleDetailsBinder binder;

   @Override
   public final Object invoke() {
      Function1 callback = this.onContentReady;
      ZPlatformContentPatternData contentData = this.binder.getCurrentContentData();
      // A null current content throws NullPointerException, and the callback is not called.
      Objects.requireNonNull(contentData);
      callback.invoke(contentData);
      return Unit.INSTANCE;
   }

   public ContentDataSupplier(ArticleDetailsBinder binder, Function1 onContentReady) {
      super(0);
      this.onContentReady = onContentReady;
      this.binder = binder;
   }
}
