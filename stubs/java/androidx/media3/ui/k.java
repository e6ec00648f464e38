// Stand-in for media3 ui's player control view under the decompiled name the code uses (androidx.media3.ui.k):
// H0 the player, I0 full screen, m the settings list, r the settings popup anchored at G, n and p
// the track lists. Nothing is drawn.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.PlayerControl;

public class k extends FrameLayout {
    public PlayerControl H0;
    public boolean I0;
    public final g m = new g();
    public final PopupWindow r;
    public final View G;
    public final e n;
    public final d p;

    public k(Context context) {
        super(context);
        r = new PopupWindow(context);
        G = new View(context);
        n = new i(this);
        p = new d(this);
    }

    /** Switches full screen on or off. */
    public void o(boolean fullScreen) {
        I0 = fullScreen;
    }

    /** Shows the adapter's list in the settings popup, anchored at the view. */
    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        r.setContentView(list);
        r.showAsDropDown(anchor);
    }
}
