/*
 * Deferred update for a bottom sheet pick list: the state captured at construction is written to
 * the binder only when a drag was flagged.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SheetStateUpdateLambda extends Lambda implements Function0 {
   public final ZDPBottomSheetPickListBinder binder;
   public final int newState;

   // Applies the new sheet state only after a drag.
   @Override
   public final Object invoke() {
      if (this.binder.isSheetDragged) {
         this.binder.currentBottomSheetState = this.newState;
         // Clearing the flag means one drag allows one state write; later calls without a new drag
         // change nothing.
         this.binder.isSheetDragged = false;
      }

      return Unit.INSTANCE;
   }

   public SheetStateUpdateLambda(ZDPBottomSheetPickListBinder binder, int newState) {
      super(0);
      this.binder = binder;
      this.newState = newState;
   }
}
