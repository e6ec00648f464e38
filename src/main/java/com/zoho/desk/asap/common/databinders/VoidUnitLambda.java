/*
 * Empty Function0 whose invoke does nothing and returns Unit; all callers share the stateless
 * static INSTANCE.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class VoidUnitLambda extends Lambda implements Function0 {
   public static final VoidUnitLambda INSTANCE = new VoidUnitLambda();

   public VoidUnitLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
