/*
 * Runnable that acts on a RecyclerView in one of two modes chosen by action: 0 either sets w,
 * calls q() or requests a layout, and any other value starts the pending item animations of the
 * item animator M and then clears n0. The animation path reads four pending lists (removals,
 * moves, changes and additions) and runs them in phases: removals fade out first, moves and
 * changes wait one duration when there were removals, and additions wait for all of them.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewTask implements Runnable {
    public final int action;
    public final RecyclerView recyclerView;

    public RecyclerViewTask(RecyclerView recyclerView, int action) {
        this.action = action;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int action = this.action;
        RecyclerView recyclerView = this.recyclerView;
        switch (action) {
            case 0:
                // Nothing happens unless u is set and no layout is already requested; when s is
                // false, a plain requestLayout is used instead.
                if (recyclerView.u && !recyclerView.isLayoutRequested()) {
                    if (recyclerView.s) {
                        if (recyclerView.x) {
                            recyclerView.w = true;
                            return;
                        } else {
                            recyclerView.q();
                            return;
                        }
                    }
                    recyclerView.requestLayout();
                    return;
                }
                return;
            default:
                androidx.recyclerview.widget.f0 animator = recyclerView.M;
                if (animator != null) {
                    androidx.recyclerview.widget.m itemAnimator = (androidx.recyclerview.widget.m) animator;
                    long duration = itemAnimator.d;
                    ArrayList removals = itemAnimator.h;
                    // All four emptiness flags are taken before any list is cleared, so the later
                    // checks still reflect what was pending at the start.
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = itemAnimator.j;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = itemAnimator.k;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = itemAnimator.i;
                    boolean additionsEmpty = additions.isEmpty();
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        for (RecyclerView.a holder : (ArrayList<RecyclerView.a>) removals) {
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            itemAnimator.q.add(holder);
                            // Each removal fades to alpha 0 over duration d, and its holder is
                            // added to itemAnimator.q before the animation starts.
                            animate.setDuration(duration).alpha(0.0f).setListener(new androidx.recyclerview.widget.f(view, animate, itemAnimator, holder)).start();
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // Pending moves are copied into a fresh batch before the list is
                            // cleared, so the runner works on a snapshot while new moves can queue
                            // in the emptied list.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            itemAnimator.m.add(moveBatch);
                            moves.clear();
                            androidx.recyclerview.widget.d moveRunner = new androidx.recyclerview.widget.d(itemAnimator, moveBatch);
                            // While removals are running, moves are posted on the first moved view
                            // to start after duration; otherwise they run at once. get(0) cannot
                            // fail because this block runs only when moves were pending.
                            if (!removalsEmpty) {
                                View firstView = ((androidx.recyclerview.widget.l) moveBatch.get(0)).a.itemView;
                                WeakHashMap viewMap = ViewHelper.viewMap;
                                firstView.postOnAnimationDelayed(moveRunner, duration);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            itemAnimator.n.add(changeBatch);
                            changes.clear();
                            // Changes follow the same snapshot-and-delay pattern, dispatched
                            // through a DispatchRunnable.
                            DispatchRunnable changeRunner = new DispatchRunnable(itemAnimator, 9, changeBatch, false);
                            if (!removalsEmpty) {
                                View firstView = ((androidx.recyclerview.widget.k) changeBatch.get(0)).a.itemView;
                                WeakHashMap viewMap = ViewHelper.viewMap;
                                firstView.postOnAnimationDelayed(changeRunner, duration);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            itemAnimator.l.add(additionBatch);
                            additions.clear();
                            androidx.recyclerview.widget.e additionRunner = new androidx.recyclerview.widget.e(itemAnimator, additionBatch);
                            // Additions run immediately only when nothing else was pending.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionRunner.run();
                            } else {
                                // For example, with removals, moves and changes pending, d = 120,
                                // e = 250 and f = 200 give 120 + max(250, 200) = 370 ms; with only
                                // changes pending, the delay is just f.
                                long removalDelay = removalsEmpty ? 0L : duration;
                                // Additions start once removals and the longer of moves/changes are done
                                long totalDelay = Math.max(!movesEmpty ? itemAnimator.e : 0L, !changesEmpty ? itemAnimator.f : 0L) + removalDelay;
                                View firstView = ((RecyclerView.a) additionBatch.get(0)).itemView;
                                WeakHashMap viewMap = ViewHelper.viewMap;
                                firstView.postOnAnimationDelayed(additionRunner, totalDelay);
                            }
                        }
                    }
                }
                // n0 is cleared even when there is no item animator or nothing was pending.
                recyclerView.n0 = false;
                return;
        }
    }
}
