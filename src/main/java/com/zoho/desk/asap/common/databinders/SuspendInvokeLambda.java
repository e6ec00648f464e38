/*
 * Wraps a plain Function0 as a coroutine body. Both create and invoke build a fresh instance with
 * the given continuation. invokeSuspend runs the action once and has no suspension point, so the
 * body finishes on its first resume.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import kotlin.jvm.functions.Function0;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

public final class SuspendInvokeLambda extends SuspendLambda implements Function2 {
   public final Function0 action;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SuspendInvokeLambda(this.action, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return new SuspendInvokeLambda(this.action, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }

   // Runs the action once inside the coroutine.
   @Override
   public final Object invokeSuspend(Object result) {
      // If the incoming result is a failure it is thrown here and the action is skipped.
      ResultKt.throwOnFailure(result);
      this.action.invoke();
      return Unit.INSTANCE;
   }

   public SuspendInvokeLambda(Function0 action, Continuation completion) {
      super(2, completion);
      this.action = action;
   }
}
