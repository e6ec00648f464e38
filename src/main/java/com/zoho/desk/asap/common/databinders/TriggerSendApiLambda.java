/*
 * Zero-argument callback that calls triggerSendAPI on the captured reply binder; unlike the
 * one-argument variant, it sets no typed content first.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TriggerSendApiLambda extends Lambda implements Function0 {
   public final ZDPortalReplyBaseBinder binder;

   @Override
   public final Object invoke() {
      this.binder.triggerSendAPI();
      return Unit.INSTANCE;
   }

   public TriggerSendApiLambda(ZDPortalReplyBaseBinder binder) {
      super(0);
      this.binder = binder;
   }
}
