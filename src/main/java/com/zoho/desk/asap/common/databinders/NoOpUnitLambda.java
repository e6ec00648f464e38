/*
 * Function0 with no effect: invoke only yields Unit, and the static INSTANCE is reused because the
 * object carries no fields.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class NoOpUnitLambda extends Lambda implements Function0 {
   public static final NoOpUnitLambda INSTANCE = new NoOpUnitLambda();

   public NoOpUnitLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
