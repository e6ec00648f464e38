/*
 * Picks a transition for each target and request: a timed DurationTransition for resource requests
 * not served from the memory cache, and a NoOpTransition otherwise. Factories with the same
 * duration are equal.
 */
package unnamed;

public final class DurationTransitionFactory implements FactoryProvider<Target, Request, Transition> {
   public final int durationMillis;

   public DurationTransitionFactory(int durationMillis) {
      this.durationMillis = durationMillis;
      // Zero or negative durations are refused through failIllegal.
      if (durationMillis <= 0) {
         IllegalStateHelper.failIllegal("durationMillis must be > 0.");
         throw null;
      }
   }

   @Override
   public final Transition create(Target target, Request request) {
      Transition transition;
      if (!(request instanceof ResourceRequest)) {
         transition = new NoOpTransition(target, request);
      } else if (((ResourceRequest)request).cacheKind == CacheKind.MEMORY_CACHE) {
         transition = new NoOpTransition(target, request);
      } else {
         transition = new DurationTransition(target, request, this.durationMillis);
      }

      return transition;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (other instanceof DurationTransitionFactory && this.durationMillis == ((DurationTransitionFactory)other).durationMillis) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the duration plus Boolean.hashCode(false), which is 1237, so a
      // duration of 300 hashes to 10537.
      return Boolean.hashCode(false) + Integer.hashCode(this.durationMillis) * 31;
   }
}
