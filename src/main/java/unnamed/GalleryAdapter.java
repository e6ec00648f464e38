package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.syvinor.uwcore.adapters.SectionedAdapter;

/**
 * The pictures of a gallery: row layouts, spans and bindings come from the callback. The views
 * the callback names get a transition name per position, so a picture can move into the photo
 * screen.
 */
public class GalleryAdapter extends SectionedAdapter {
    public final Callback callback;

    public interface Callback extends SectionedAdapter.HeaderBinder {
        int getSpanSize(int position);

        int getItemLayout(int viewType);

        View[] getTransitionViews(View view);
    }

    public GalleryAdapter(Callback callback) {
        super(0, null, callback, null);
        this.callback = callback;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(callback.getItemLayout(viewType), parent, false);
        return new ChildViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        View[] views = callback.getTransitionViews(holder.itemView);
        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                if (views[i] != null) {
                    ViewCompat.setTransitionName(views[i], "gallery_" + position + "_" + i);
                }
            }
        }
        super.onBindViewHolder(holder, position);
    }
}
