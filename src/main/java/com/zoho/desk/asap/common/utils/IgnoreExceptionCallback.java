/*
 * Shared one-argument callback that discards whatever exception it gets and returns Unit.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreExceptionCallback extends Lambda implements Function1 {

   public static final IgnoreExceptionCallback INSTANCE = new IgnoreExceptionCallback();

   public IgnoreExceptionCallback() {
      super(1);
   }

   @Override
   public final Object invoke(Object exception) {
      return Unit.INSTANCE;
   }
}
