package unnamed;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list's rows to its centre (gravity 17, Gravity.CENTER) and reports the row it settles on.
 */
public class RecyclerAttacher extends LinearSnapHelper {
    public boolean pagerEnabled;
    public boolean nestedScrolling;
    public int gravity;
    public SnapCallback snapCallback;
    public SnapListener listener;

    public interface SnapListener {
        void onSnap(int position);
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
        if (snapCallback != null) {
            recyclerView.addOnScrollListener(snapCallback);
        }
        attachToRecyclerView(recyclerView);
    }
}
