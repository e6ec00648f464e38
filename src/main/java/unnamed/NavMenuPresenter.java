package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Lays out a navigation view's header and menu. */
public final class NavMenuPresenter {
    public int topInset;
    public boolean behindStatusBar = true;
    public ViewGroup headerLayout;
    public View menuView;
}
