package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.adapters.SectionedAdapter;

/**
 * Keeps the header of the section at the top of a LineupAdapter list drawn over the list, pushed
 * up by the next section's header as it arrives. The header binder hears each section's header go
 * STICKY, HIDING (being pushed out) and back to NORMAL.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final LineupAdapter adapter;
    public SectionedAdapter.ChildViewHolder headerHolder;
    public int headerSection = -1;
    public LineupAdapter.StickyState headerState = LineupAdapter.StickyState.UNDEFINED;

    public StickyHeaderDecoration(LineupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!adapter.hasHeaders() || parent.getChildCount() == 0) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        SectionedAdapter.ChildPosition top = topPosition == RecyclerView.NO_POSITION ? null : adapter.positionOf(topPosition);
        if (top == null) {
            return;
        }
        if (headerHolder == null) {
            headerHolder = adapter.onCreateViewHolder(parent, LineupAdapter.TYPE_HEADER);
        }
        View header = headerHolder.itemView;
        if (top.section != headerSection) {
            if (headerSection != -1) {
                changeState(LineupAdapter.StickyState.NORMAL);
            }
            headerSection = top.section;
            headerState = LineupAdapter.StickyState.UNDEFINED;
            adapter.headerBinder.bindHeader(adapter, top.section, header);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        // The next section's header pushes this one up once it reaches it.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            SectionedAdapter.ChildPosition next = position == RecyclerView.NO_POSITION ? null : adapter.positionOf(position);
            if (next != null && next.row < 0 && next.section != top.section) {
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        // While the section's own header row lies below the list's top (under a header above the
        // list's first row), the copy stays on that row.
        if (top.row < 0) {
            offset = Math.max(offset, parent.getChildAt(0).getTop());
        }
        changeState(offset < 0 ? LineupAdapter.StickyState.HIDING : LineupAdapter.StickyState.STICKY);
        canvas.save();
        canvas.translate(0, offset);
        header.draw(canvas);
        canvas.restore();
    }

    public void changeState(LineupAdapter.StickyState state) {
        if (state == headerState) {
            return;
        }
        LineupAdapter.StickyState old = headerState;
        headerState = state;
        adapter.headerBinder.onStickyStateChanged(headerSection, headerHolder, old, state);
    }
}
