/*
 * Zero-argument callback that does nothing but return Unit; because it holds no state, one static
 * INSTANCE serves every caller.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class EmptyUnitLambda extends Lambda implements Function0 {
   public static final EmptyUnitLambda INSTANCE = new EmptyUnitLambda();

   public EmptyUnitLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
