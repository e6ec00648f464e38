package unnamed;

import android.net.Uri;

/** Where a backend list is loaded from: the news loader asks its provider for the URI. */
public abstract class CollectionsHelper {
    public abstract Uri getNewsUri();
}
