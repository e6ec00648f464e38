package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The gallery grid's spans: every image takes one column.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final MediaGalleryItemsFragment fragment;

    public SpanSizeProvider(MediaGalleryItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
