// Stand-in for androidx.viewbinding.ViewBinding (viewbinding AAR), which Maven Central does not serve.
package androidx.viewbinding;

import android.view.View;

/** A binding class for a layout: gives its root view. */
public interface ViewBinding {
    View getRoot();
}
