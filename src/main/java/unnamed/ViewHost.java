/*
 * Extends y35 with access to visibility, measure spec, layout params and the parent host, plus
 * hooks to attach a listener, update and detach.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ViewHost extends y35 {
    int getVisibility();

    pe getMeasureSpec();

    void requestLayout();

    void attachListener(Function1 listener);

    void update();

    void detach();

    so3 getLayoutParams();

    ViewHost getParentHost();
}
