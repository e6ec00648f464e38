/*
 * Shared ir5 default built from 12; loading this class also constructs an l82.
 */
package unnamed;

public abstract class Defaults2 {
   public static final ir5 defaultValue = new ir5(12);

   static {
      new l82();
   }

}
