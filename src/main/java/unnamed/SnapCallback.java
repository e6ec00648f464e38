/*
 * Reports to the attacher's listener the row a list settles on, but only when it differs from the
 * last one reported. lastPosition holds that last row, so settling again on the same row stays
 * silent.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the attacher's listener which row a list came to rest on once a scroll settles.
 */
public class SnapCallback extends RecyclerView.OnScrollListener {
    public final RecyclerAttacher attacher;
    public final int mode;
    public int lastPosition = RecyclerView.NO_POSITION;

    public SnapCallback(RecyclerAttacher attacher, int mode) {
        this.attacher = attacher;
        this.mode = mode;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the idle state counts; drag and settling are ignored, and without a layout manager
        // no snap view can be found.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapped = attacher.findSnapView(recyclerView.getLayoutManager());
        // A snap view that is not bound to the adapter also yields NO_POSITION and is dropped.
        int position = snapped == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(snapped);
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position;
            if (attacher.listener != null) {
                attacher.listener.onSnap(position);
            }
        }
    }
}
