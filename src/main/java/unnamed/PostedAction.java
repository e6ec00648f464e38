package unnamed;

import com.syvinor.R;

/**
 * Work posted to a list's view: kind 2 shows the gallery list's galleries, making its adapter the
 * first time.
 */
public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaGalleryFragment fragment = (MediaGalleryFragment) target;
        if (fragment.recyclerView.getAdapter() == null) {
            fragment.recyclerView.setAdapter(new GalleryImageAdapter(R.layout.lv_item_media_gallery,
                    new int[]{R.id.gallery_title, R.id.gallery_image}, fragment));
        } else {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
