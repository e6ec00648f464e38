package unnamed;

import android.content.res.Resources;
import android.view.View;

public final class ViewColors {
    /**
     * A color resource id becomes the color it names; any other value is already a color.
     */
    public static int resolveColor(View view, int color) {
        try {
            if ("color".equals(view.getResources().getResourceTypeName(color))) {
                return view.getContext().getColor(color);
            }
        } catch (Resources.NotFoundException e) {
            // not a resource id
        }
        return color;
    }
}
