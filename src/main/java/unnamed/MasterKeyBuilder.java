package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content info before API 25 (the same three parts), built with a role tag. */
public final class MasterKeyBuilder {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int tag;

    public MasterKeyBuilder(Uri contentUri, ClipDescription description, Uri linkUri, int tag, boolean unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.tag = tag;
    }
}
