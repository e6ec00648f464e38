/*
 * Stores the given text as the binder's typed content, then calls triggerSendAPI. Any argument
 * that is not a String makes the cast throw ClassCastException.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SetContentAndSendLambda extends Lambda implements Function1 {
   public final ZDPortalReplyBaseBinder binder;

   @Override
   public final Object invoke(Object value) {
      String content = (String) value;
      this.binder.setTypedContent(content);
      this.binder.triggerSendAPI();
      return Unit.INSTANCE;
   }

   public SetContentAndSendLambda(ZDPortalReplyBaseBinder binder) {
      super(1);
      this.binder = binder;
   }
}
