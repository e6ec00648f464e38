package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/** Resource lookups that give null instead of throwing. */
public final class ResourceUtils {
    /** The colour state list (or single colour) with this id, or null when there is none. */
    public static ColorStateList getColorStateList(int id, Context context) {
        try {
            return AppCompatResources.getColorStateList(context, id);
        } catch (Exception e) {
            return null;
        }
    }
}
