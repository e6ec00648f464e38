/*
 * Shows one menu item's action view inside the Toolbar in place of the Toolbar's other children,
 * and later puts those children back. Expanding (i) makes the item's action view a marked child,
 * moves every unmarked child except toolbar.a into toolbar.E, and records the item in b;
 * collapsing (f) reverses this and clears b. Field a holds the menu passed to l, and j collapses
 * the recorded item once that menu no longer holds it.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ExpandedActionViewMenuPresenter implements s85 {
    /**
     * Item whose action view is currently shown; null while nothing is expanded.
     */
    public f85 b;
    public z75 a;
    public final Toolbar c;

    public ExpandedActionViewMenuPresenter(Toolbar toolbar) {
        this.c = toolbar;
    }

    @Override // unnamed.s85
    public final boolean f(f85 item) {
        Toolbar toolbar = this.c;
        View actionView = toolbar.i;
        if (actionView instanceof oz0) {
            ((h85) ((oz0) actionView)).a.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.i);
        toolbar.removeView(toolbar.h);
        toolbar.i = null;
        ArrayList arrayList = toolbar.E;
        // E was filled from the highest child index down, so walking it from its end re-adds the
        // hidden views in their original order; e.g. children [x, y] are stored as [y, x] and
        // re-added x then y.
        for (int index = arrayList.size() - 1; index >= 0; index--) {
            toolbar.addView((View) arrayList.get(index));
        }
        arrayList.clear();
        this.b = null;
        toolbar.requestLayout();
        item.C = false;
        item.n.p(false);
        toolbar.v();
        return true;
    }

    @Override // unnamed.s85
    public final boolean i(f85 item) {
        Toolbar toolbar = this.c;
        toolbar.c();
        ViewParent parent = toolbar.h.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.h);
            }
            toolbar.addView(toolbar.h);
        }
        View actionView = item.getActionView();
        toolbar.i = actionView;
        this.b = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.i);
            }
            // Marks the action view with b = 2 so the loop below keeps it; the gravity keeps the
            // bits of toolbar.n selected by 112 and ORs in 8388611, e.g. n = 17 gives 16 | 8388611
            // = 8388627.
            h18 layoutParams = Toolbar.h();
            layoutParams.a = (toolbar.n & 112) | 8388611;
            layoutParams.b = 2;
            toolbar.i.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.i);
        }
        // Walks from the last child so removing one doesn't shift the indices still to visit;
        // every child's layout params must be h18 or the cast throws ClassCastException.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((h18) childAt.getLayoutParams()).b != 2 && childAt != toolbar.a) {
                toolbar.removeViewAt(childCount);
                toolbar.E.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.C = true;
        item.n.p(false);
        View view = toolbar.i;
        if (view instanceof oz0) {
            ((h85) ((oz0) view)).a.onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override // unnamed.s85
    public final boolean e() {
        return false;
    }

    @Override // unnamed.s85
    public final int getId() {
        return 0;
    }

    @Override // unnamed.s85
    public final void l(Context context, z75 menu) {
        // Before adopting the new menu, any expanded item is handed to the old menu's d.
        z75 currentMenu = this.a;
        if (currentMenu != null) {
            f85 currentItem = this.b;
            if (currentItem != null) {
                currentMenu.d(currentItem);
            }
        }
        this.a = menu;
    }

    @Override // unnamed.s85
    public final void a(z75 menu, boolean menuClosing) {
    }

    @Override // unnamed.s85
    public final void g(Parcelable state) {
    }

    @Override // unnamed.s85
    public final Parcelable m() {
        return null;
    }

    @Override // unnamed.s85
    public final boolean d(fq7 subMenu) {
        return false;
    }

    @Override // unnamed.s85
    public final void j() {
        // Keeps the expansion only if the item is still found, by identity, in the current menu;
        // with no menu or no match it collapses through f.
        if (this.b != null) {
            z75 currentMenu = this.a;
            if (currentMenu != null) {
                int size = currentMenu.f.size();
                for (int i = 0; i < size; i++) {
                    if (this.a.getItem(i) == this.b) {
                        return;
                    }
                }
            }
            f(this.b);
        }
    }
}
