/*
 * Shared two-argument callback that ignores both arguments and returns Unit, for use where a
 * Function2 is required.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function2 {

   public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

   public NoOpBooleanCallback() {
      super(2);
   }

   @Override
   public final Object invoke(Object text, Object flag) {
      return Unit.INSTANCE;
   }
}
