/*
 * One callback that receives an index, a child view and its parent view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewAttachCallback {
    void attachView(int index, View childView, ViewGroup parentView);
}
