package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Spans of a gallery grid (four columns): the callback's size, where 0 means the whole row.
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public static final int COLUMNS = 4;
    public final GalleryAdapter.Callback callback;

    public GridSpanLookup(GalleryAdapter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getSpanSize(int position) {
        int size = callback.getSpanSize(position);
        return size <= 0 ? COLUMNS : size;
    }
}
