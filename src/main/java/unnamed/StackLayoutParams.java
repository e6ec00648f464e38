/*
 * Layout parameters carrying a child's index, expanded and visible flags and weight; both
 * constructors only delegate to the framework's base class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class StackLayoutParams extends ViewGroup.LayoutParams {
   public int index;
   public boolean expanded;
   public boolean visible;
   public float weight;

   public StackLayoutParams(int width, int height) {
      super(width, height);
   }

   public StackLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
   }
}
