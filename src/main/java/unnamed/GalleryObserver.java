/*
 * Serves two LiveData observers of the gallery screen, split by kind: 0 restyles the header from
 * the active theme and ignores the value, and any other kind treats the value as the image list.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.syvinor.R;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;

import java.util.List;

/**
 * The gallery screen's observers: kind 0 (the current event) shows the active theme's header,
 * kind 1 shows the gallery's images, making the grid's adapter the first time.
 */
public final class GalleryObserver implements Observer<Object> {
    public final MediaGalleryItemsFragment fragment;
    public final int kind;

    public GalleryObserver(MediaGalleryItemsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            UWTheme theme = UWThemeManager.getInstance().getActiveTheme();
            Drawable header = theme.getHeader();
            if (header != null) {
                // The theme's header is wrapped with the header height and side insets from
                // resources; without a header the image view keeps what it showed.
                HeaderDrawableBuilder builder = new HeaderDrawableBuilder(fragment.getResources());
                builder.setDrawable(header);
                builder.setHeight(fragment.getResources().getDimensionPixelSize(R.dimen.header_height));
                builder.setLeftInset(fragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset));
                builder.setRightInset(fragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                fragment.headerImageView.setImageDrawable(builder.build());
            }
            // A tertiary colour of 0 is taken as unset and leaves the title colour alone.
            if (theme.getTertiaryColor() != 0) {
                fragment.headerTitleView.setTextColor(theme.getTertiaryColor());
            }
            return;
        }
        // The value must be a List or the cast throws; the fragment keeps it as galleryImages for
        // the adapter's callbacks to read.
        List images = (List) value;
        fragment.galleryImages = images;
        fragment.noItemsView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        // The fragment is the adapter's callbacks, so the first list creates and attaches the
        // adapter and later lists only ask it to rebind.
        if (fragment.adapter == null) {
            fragment.adapter = new GalleryImageAdapter(R.layout.grid_gallery_item, new int[]{R.id.gallery_image}, fragment);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
