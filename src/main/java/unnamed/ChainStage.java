/*
 * Builds a stage pipeline whose phase list is chosen by an integer kind. Kinds 1, 2 and 3 each get
 * five named phases, and any other kind gets Before, State and After. Every phase label is its own
 * static constant, so different kinds use distinct label objects even where names repeat, such as
 * the four State labels. isReady reports the active flag, which the constructor sets to true, so
 * every instance reports ready.
 */
package unnamed;

public final class ChainStage extends StagePipeline {
   public static final PhaseLabel BEFORE_DEFAULT = new PhaseLabel("Before", 9);
   public static final PhaseLabel STATE_DEFAULT = new PhaseLabel("State", 9);
   public static final PhaseLabel AFTER_DEFAULT = new PhaseLabel("After", 9);
   public static final PhaseLabel BEFORE_GROUP1 = new PhaseLabel("Before", 9);
   public static final PhaseLabel STATE_GROUP1 = new PhaseLabel("State", 9);
   public static final PhaseLabel TRANSFORM_GROUP1 = new PhaseLabel("Transform", 9);
   public static final PhaseLabel RENDER_GROUP1 = new PhaseLabel("Render", 9);
   public static final PhaseLabel SEND_GROUP1 = new PhaseLabel("Send", 9);
   public static final PhaseLabel RECEIVE_GROUP2 = new PhaseLabel("Receive", 9);
   public static final PhaseLabel PARSE_GROUP2 = new PhaseLabel("Parse", 9);
   public static final PhaseLabel TRANSFORM_GROUP2 = new PhaseLabel("Transform", 9);
   public static final PhaseLabel STATE_GROUP2 = new PhaseLabel("State", 9);
   public static final PhaseLabel AFTER_GROUP2 = new PhaseLabel("After", 9);
   public static final PhaseLabel BEFORE_GROUP3 = new PhaseLabel("Before", 9);
   public static final PhaseLabel STATE_GROUP3 = new PhaseLabel("State", 9);
   public static final PhaseLabel MONITORING_GROUP3 = new PhaseLabel("Monitoring", 9);
   public static final PhaseLabel ENGINE_GROUP3 = new PhaseLabel("Engine", 9);
   public static final PhaseLabel RECEIVE_GROUP3 = new PhaseLabel("Receive", 9);
   public final int kind;
   public final boolean active;

   public ChainStage(int kind) {
      // groupsFor is static because the phase array must reach the superclass constructor before
      // any field is set, so it can read only its argument.
      super(groupsFor(kind));
      this.kind = kind;
      this.active = true;
   }

   // Phases passed to the pipeline for each kind, in order.
   private static PhaseLabel[] groupsFor(int kind) {
      switch (kind) {
         case 1:
            return new PhaseLabel[]{BEFORE_GROUP1, STATE_GROUP1, TRANSFORM_GROUP1, RENDER_GROUP1, SEND_GROUP1};
         case 2:
            return new PhaseLabel[]{RECEIVE_GROUP2, PARSE_GROUP2, TRANSFORM_GROUP2, STATE_GROUP2, AFTER_GROUP2};
         case 3:
            return new PhaseLabel[]{BEFORE_GROUP3, STATE_GROUP3, MONITORING_GROUP3, ENGINE_GROUP3, RECEIVE_GROUP3};
         // Kind 0, negative kinds and anything above 3 all land here. For example, kind 7 gets
         // three phases.
         default:
            return new PhaseLabel[]{BEFORE_DEFAULT, STATE_DEFAULT, AFTER_DEFAULT};
      }
   }

   @Override
   public final boolean isReady() {
      // Every branch returns the same flag, so kind has no effect on the result.
      switch (this.kind) {
         case 0:
            return this.active;
         case 1:
            return this.active;
         case 2:
            return this.active;
         default:
            return this.active;
      }
   }
}
