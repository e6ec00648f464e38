/*
 * Registers primitive factories in a copy-on-write registry. Each registration copies the current
 * snapshot into a builder, adds the factory and publishes a new snapshot through an
 * AtomicReference.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
   public static final PrimitiveRegistry INSTANCE;
   public final AtomicReference registry;

   public PrimitiveRegistry() {
      PrefsStore builder = new PrefsStore(3);
      RegistrySnapshot snapshot = new RegistrySnapshot(builder);
      this.registry = new AtomicReference<>(snapshot);
   }

   /**
    * synchronized stops two registrations from copying the same snapshot and losing each other's
    * entry.
    */
   public final synchronized void registerPrimitiveConstructor(PrimitiveFactory factory) {
      PrefsStore builder = new PrefsStore((RegistrySnapshot)this.registry.get());
      HashMap entries = (HashMap)builder.entries;
      RegistryKey key = new RegistryKey(factory.inputType, PrimitiveMarker.class);
      // Registering an equal factory again changes nothing, while a non-equal one for the same
      // input type goes to RegistryErrors.fail.
      if (entries.containsKey(key)) {
         PrimitiveFactory existing = (PrimitiveFactory)entries.get(key);
         if (!existing.equals(factory)) {
            RegistryErrors.fail(key,
                  "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
         }
      } else {
         entries.put(key, factory);
      }
      RegistrySnapshot snapshot = new RegistrySnapshot(builder);
      // A new snapshot is published even when nothing was added.
      this.registry.set(snapshot);
   }

   static {
      INSTANCE = new PrimitiveRegistry();
   }
}
