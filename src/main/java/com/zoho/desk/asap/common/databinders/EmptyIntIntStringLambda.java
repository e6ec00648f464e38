/*
 * Stateless three-argument callback that discards its arguments and returns Unit. The static
 * INSTANCE lets callers share one object instead of allocating a new one.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class EmptyIntIntStringLambda extends Lambda implements Function3 {
   public static final EmptyIntIntStringLambda INSTANCE = new EmptyIntIntStringLambda();

   // Ignores all three values.
   @Override
   public final Object invoke(Object start, Object end, Object text) {
      return Unit.INSTANCE;
   }

   public EmptyIntIntStringLambda() {
      super(3);
   }
}
