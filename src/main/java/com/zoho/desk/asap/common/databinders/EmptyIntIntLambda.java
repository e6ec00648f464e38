/*
 * Shared two-argument callback that does nothing and returns Unit, reached through the single
 * INSTANCE wherever a Function2 is required but no work is wanted.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class EmptyIntIntLambda extends Lambda implements Function2 {
   public static final EmptyIntIntLambda INSTANCE = new EmptyIntIntLambda();

   public EmptyIntIntLambda() {
      super(2);
   }

   // Ignores both values.
   @Override
   public final Object invoke(Object first, Object second) {
      return Unit.INSTANCE;
   }
}
