/*
 * Mode 0 expects a SnapToTargetHelper owner: any movement sets pendingScroll, and the next idle
 * state snaps once. Other modes expect an ImageRequestBuilder owner: the start of a drag reports
 * the visible range. Reaching idle, or a scroll callback that arrives while already idle, queues
 * the unfinished tasks of the visible holders and empties the holder map. If the mode and the
 * owner type don't match, the cast fails.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Scroll listener that, in mode 0, snaps to the target view once a scroll has settled and,
 * in any other mode, starts the pending loads of the items that are visible when scrolling stops.
 */

public final class ScrollStateListener extends RecyclerViewListener {

    /**
     * In mode 0, records movement since the last idle. In other modes, records that a drag range
     * was already reported; it is cleared on idle.
     */
    public boolean pendingScroll;
    public final int mode;
    public final Object owner;

    public ScrollStateListener(Object holder, int mode) {
        super();
        this.mode = mode;
        owner = holder;
        pendingScroll = false;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        switch (mode) {
            case 0:
                // Zero-delta calls, such as the one after a layout pass, don't count as movement.
                if (dx != 0 || dy != 0)
                    pendingScroll = true;
                break;
            default:
                // A scroll reported while already idle gets no later idle transition, so the
                // visible items are processed here.
                if (view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
                    processVisibleItems(view);
                break;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        switch (mode) {
            case 0:
                super.onScrollStateChanged(view, newState);
                // State 0 is idle; an idle with no movement since the last snap does nothing.
                if (newState == 0 && pendingScroll) {
                    pendingScroll = false;
                    ((SnapToTargetHelper) owner).snapToTargetView();
                }
                break;
            default:
                ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) owner;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Both ends stay -1 if the view or layout manager is missing, or if a range
                    // was already reported before idle. Layout managers that are not linear give 0
                    // to 0.
                    int start = -1, end = -1;
                    if (view != null && !pendingScroll) {
                        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                        if (layoutManager != null) {

                            if (layoutManager instanceof LinearLayoutManager) {
                                start = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                                end = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            } else {
                                start = 0;
                                end = 0;
                            }
                        }
                    }
                    imageRequestBuilder.setVisibleRange(start, end);
                    pendingScroll = true;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    processVisibleItems(view);
                }
                break;
        }
    }

    /**
     * Without a LinearLayoutManager the range is 0 to 0, so only key 0 counts. A holder stored
     * under several keys is handled once, and finished tasks are skipped. The map is cleared at
     * the end, including keys outside the range.
     */
    public void processVisibleItems(RecyclerView recyclerView) {
        int start = 0, end = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager == null) return;

        if (layoutManager instanceof LinearLayoutManager) {
            start = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            end = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) owner;

        LinkedHashMap<Integer, ItemHolder> holders = imageRequestBuilder.holders;
        LinkedList tasks = imageRequestBuilder.tasks;
        if (holders.isEmpty()) return;

        LinkedList<ItemHolder> processedHolders = new LinkedList<>();

        for (Integer index : holders.keySet()) {
            if (index >= start && index <= end) {
                ItemHolder holder = holders.get(index);
                if (!processedHolders.contains(holder))
                    processedHolders.add(holder);
            }
        }

        for (ItemHolder holder : processedHolders) {
            // Url tasks get the holder's url before joining the task list; file tasks are first
            // submitted to FileTask's executor with the holder's files.
            if (holder.useTask) {
                Task2 task = holder.task;
                if (task.isDone())
                    continue;

                // An IllegalStateException skips only this holder, and the loop goes on.
                try {
                    if (holder.url != null)
                        task.setUrl(holder.url);
                    tasks.add(task);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                FileTask fileTask = holder.fileTask;
                if (fileTask.isDone())
                    continue;
                File[] files = holder.files;

                try {
                    fileTask.future = FileTask.executor.submit(new TaskRunnable2(fileTask, 27, files));

                    tasks.add(fileTask);
                } catch (IllegalStateException ignored) {
                }
            }
        }
        holders.clear();
    }
}
