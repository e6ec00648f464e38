/*
 * No-argument function that replays a speculative hit test. It captures the owner, receiver,
 * source and pointer details when it is built. Each invoke resolves the receiver against the
 * source's keys, then asks the owner to dispatch the hit with the stored values and a final false
 * flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SpeculativeHitAction extends Lambda implements NoArgFunction {
   final HitTestOwner owner;
   final ListenerBase speculativeHitReceiver;
   final HitTestSource hitTestSource;
   final long pointerPosition;
   final HitTestResult hitTestResult;
   final int pointerType;
   final boolean isInLayer;
   final float distanceFromEdge;

   public SpeculativeHitAction(HitTestOwner owner, ListenerBase speculativeHitReceiver, HitTestSource hitTestSource, long pointerPosition, HitTestResult hitTestResult, int pointerType, boolean isInLayer, float distanceFromEdge) {
      super(0);
      this.owner = owner;
      this.speculativeHitReceiver = speculativeHitReceiver;
      this.hitTestSource = hitTestSource;
      this.pointerPosition = pointerPosition;
      this.hitTestResult = hitTestResult;
      this.pointerType = pointerType;
      this.isInLayer = isInLayer;
      this.distanceFromEdge = distanceFromEdge;
   }

   public final void performSpeculativeHit() {
      // The receiver is resolved on every call, so it reflects hitTestSource's keys at call time,
      // not at construction.
      ListenerBase receiver = HitTestSourceHelper.resolve(this.speculativeHitReceiver, this.hitTestSource.getKeys());
      HitTestOwnerCompanion companion = HitTestOwner.Companion;
      this.owner.dispatchSpeculativeHit(receiver, this.hitTestSource, this.pointerPosition, this.hitTestResult, this.pointerType, this.isInLayer, this.distanceFromEdge, false);
   }

   @Override
   public Object invoke() {
      this.performSpeculativeHit();
      // Returning Unit lets this object serve as a Kotlin function that produces no value.
      return Unit.INSTANCE;
   }
}
