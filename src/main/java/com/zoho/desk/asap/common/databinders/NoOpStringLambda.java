/*
 * Placeholder Function1 that accepts any single argument, does nothing and returns Unit. One
 * static INSTANCE is shared because the object holds no state.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class NoOpStringLambda extends Lambda implements Function1 {
   public static final NoOpStringLambda INSTANCE = new NoOpStringLambda();

   @Override
   public final Object invoke(Object text) {
      return Unit.INSTANCE;
   }

   public NoOpStringLambda() {
      super(1);
   }
}
