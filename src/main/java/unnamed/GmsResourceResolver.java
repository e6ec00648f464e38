/*
 * Looks up string resources by name in the package that holds the Google Play services common
 * resources, and returns null when no such string exists.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class GmsResourceResolver {
    public final String packageName;
    public final Resources resources;

    public GmsResourceResolver(Context context) {
        PersistentNode.checkNotNull(context);
        Resources resources = context.getResources();
        this.resources = resources;
        // The package name is taken from a known common string's resource id, so every lookup
        // targets the package where that string lives.
        this.packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final String getStringByName(String name) {
        int identifier = this.resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 when no string of that name exists, and that is mapped to null
        // instead of throwing.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
