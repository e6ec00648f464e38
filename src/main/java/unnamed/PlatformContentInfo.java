package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content info on API 25 and later: a content URI, its description and an optional link URI. */
public final class PlatformContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
