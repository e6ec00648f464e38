/*
 * One-argument callback that ignores its input and returns Unit, exposed as a shared INSTANCE for
 * places that need a placeholder Function1.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class EmptyStringLambda extends Lambda implements Function1 {
   public static final EmptyStringLambda INSTANCE = new EmptyStringLambda();

   @Override
   public final Object invoke(Object text) {
      return Unit.INSTANCE;
   }

   public EmptyStringLambda() {
      super(1);
   }
}
