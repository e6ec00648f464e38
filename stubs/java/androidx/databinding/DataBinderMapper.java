// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime AAR), which Maven Central
// does not serve.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id to the binding class generated for it. One per module. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Layout id for a root tag such as "layout/name_0", or 0 when this mapper does not know it. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Name of a bindable property id, or null. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
