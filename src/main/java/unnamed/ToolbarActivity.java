/*
 * Base activity that wires a custom Toolbar. onCreate finds it by toolbarResId, installs it as the
 * support action bar with its title hidden, looks up the title view, the left and right button
 * containers and the indicator container, and adds any menu or back button created beforehand. Bar
 * contents come from layout ids or views, at most one on the left and two on the right, and each
 * placed view is tracked in a list. Clicks on tracked or contained bar items and on the menu and
 * back buttons are passed to the subclass's onBarItemButtonClick.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syvinor.uwcore.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ToolbarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views currently placed in the left bar; onClick checks this list to recognise bar items.
     */
    public final ArrayList<View> leftBarItems;

    public final ArrayList<View> rightBarItems;

    public View backButton;

    public Toolbar toolbar;

    public View menuButton;

    public RelativeLayout indicatorLayout;

    public LinearLayout leftBarLayout;

    public LinearLayout rightBarLayout;

    public AppCompatTextView titleView;

    /**
     * Id that onCreate looks up as the toolbar; it defaults to R.id.toolbar, and a zero value
     * makes onCreate log and return at once.
     */
    public int toolbarResId;

    public ToolbarActivity() {
        this.toolbarResId = R.id.toolbar;
        this.leftBarItems = new ArrayList<>();
        this.rightBarItems = new ArrayList<>();
    }

    public abstract void onBarItemButtonClick(View view);

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // A zero id, a missing toolbar or a missing indicator container only logs and returns, so
        // the fields looked up after that point stay null.
        if (this.toolbarResId == 0) {
            UWCoreLogger.g(CommonHelpers.concat("[", "gd8", "] Forgot to call super.setToolbarResourceId(toolbarId) before super.onCreate"));
            return;
        }
        super.onCreate(bundle);
        this.toolbar = (Toolbar) findViewById(this.toolbarResId);
        if (this.toolbar == null) {
            UWCoreLogger.g(CommonHelpers.concat("[", "gd8", "] Missing Toolbar, please make sure you have a Toolbar added and have called super.setToolbarResourceId before calling onCreate."));
            return;
        }
        this.titleView = (AppCompatTextView) this.toolbar.findViewById(R.id.navigationTitle);
        setSupportActionBar(this.toolbar);
        // The title is not drawn by the action bar; setTitle writes it into titleView instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        this.leftBarLayout = (LinearLayout) this.toolbar.findViewById(R.id.navigationLeftBarButtons);
        this.rightBarLayout = (LinearLayout) this.toolbar.findViewById(R.id.navigationRightBarButtons);
        this.indicatorLayout = (RelativeLayout) this.toolbar.findViewById(R.id.navigationNavigationIndicator);
        // Without the indicator container the menu and back buttons cannot be attached, so setup
        // stops here and the toolbar listener is not applied.
        if (this.indicatorLayout == null) {
            UWCoreLogger.g(CommonHelpers.concat("[", "gd8", "] Your custom toolbar layout needs to have a view with id: navigationNavigationIndicator, to work properly"));
            return;
        }
        // Buttons are attached only if they exist before onCreate runs, e.g. after
        // setBackButtonStyle; the back button is added after the menu button.
        if (this.menuButton != null) {
            this.indicatorLayout.addView(this.menuButton);
        }
        if (this.backButton != null) {
            this.indicatorLayout.addView(this.backButton);
        }
        final Toolbar toolbar = this.toolbar;
        final IndexedLambda listener = new IndexedLambda(13);
        // loads ThemeCache before the listener is applied
        WeakHashMap viewMap = ThemeCache.viewAnimators;
        ViewCompatHelper.applyListener(toolbar, listener);
    }

    @Override // unnamed.BaseActivity
    public final String getStringFromRes(int resId) {
        return getString(resId);
    }

    public final void setLeftBarItems(int... iArr) {
        if (this.leftBarLayout == null) {
            return;
        }
        View[] viewArr = new View[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            // Each layout is inflated with no parent, and Space views get no click listener; only
            // the first view is kept, since setLeftBarViews places at most one.
            View inflate = View.inflate(this, iArr[i], null);
            if (!(inflate instanceof Space)) {
                inflate.setOnClickListener(this);
            }
            viewArr[i] = inflate;
        }
        setLeftBarViews(viewArr);
    }

    public final void setRightBarItems(int... iArr) {
        if (this.rightBarLayout == null) {
            return;
        }
        View[] viewArr = new View[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            View inflate = View.inflate(this, iArr[i], null);
            View view = inflate;
            // For a ViewGroup the listener goes on its first child that is an ImageButton or
            // Button, falling back to the group itself, while the whole group is what gets added;
            // that child is not in rightBarItems, so onClick recognises it through the
            // containsView check on the right bar layout.
            if (inflate instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) inflate;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    if (childAt instanceof ImageButton) {
                        view = childAt;
                        break;
                    } else if (childAt instanceof Button) {
                        view = childAt;
                        break;
                    }
                }
            }
            view.setOnClickListener(this);
            viewArr[i] = inflate;
        }
        setRightBarViews(viewArr);
    }

    public final void setBackButtonStyle(BackButtonStyle backButtonStyle) {
        int client_darktheme_white_color;
        // Any style other than WHITE, including null, picks the black layout. The button is tagged
        // as the back button, clicks go to onClick, and it starts hidden until showBackButton.
        if (backButtonStyle == BackButtonStyle.WHITE) {
            client_darktheme_white_color = R.layout.core_app_bar_button_item_back_white;
        } else {
            client_darktheme_white_color = R.layout.core_app_bar_button_item_back_black;
        }
        this.backButton = LayoutInflater.from(this).inflate(client_darktheme_white_color, null);
        this.backButton.setTag(R.id.uw_core_back_button, Boolean.TRUE);
        this.backButton.setOnClickListener(this);
        this.backButton.setVisibility(View.GONE);
    }

    /**
     * true shows the left bar and hides the indicator, false does the reverse; indicatorLayout
     * must already be set, since it is used without a null check.
     */
    public final void setIndicatorShown(boolean showLeftBar) {
        int leftBarVisibility = View.GONE;
        this.indicatorLayout.setVisibility(showLeftBar ? View.GONE : View.VISIBLE);
        LinearLayout linearLayout = this.leftBarLayout;
        if (linearLayout != null) {
            if (showLeftBar) {
                leftBarVisibility = View.VISIBLE;
            }
            linearLayout.setVisibility(leftBarVisibility);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        boolean isOwnButton;
        boolean isBarItem = false;
        // A click is forwarded when the view is the menu or back button, a tracked bar item, or
        // contained in either bar layout; any other click is ignored.
        if (view.equals(this.menuButton) || view.equals(this.backButton)) {
            isOwnButton = true;
        } else {
            isOwnButton = false;
        }
        if (this.leftBarItems.contains(view) || this.rightBarItems.contains(view)) {
            isBarItem = true;
        }
        boolean inBarLayout = AttributeUtils.containsView(this.leftBarLayout, view) || AttributeUtils.containsView(this.rightBarLayout, view);
        if (isBarItem || inBarLayout || isOwnButton) {
            onBarItemButtonClick(view);
        }
    }

    /**
     * Previous contents are removed and only the first view of the array is placed, e.g. three
     * views show just the first; a null array simply empties the bar.
     */
    public final void setLeftBarViews(View... viewArr) {
        ViewGroup viewGroup = this.leftBarLayout;
        if (viewGroup != null) {
            ArrayList<View> arrayList = this.leftBarItems;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                arrayList.clear();
            }
            if (viewArr != null) {
                int min = Math.min(viewArr.length, 1);
                for (int i = 0; i < min; i++) {
                    this.leftBarLayout.addView(viewArr[i]);
                    arrayList.add(viewArr[i]);
                }
            }
        }
    }

    /**
     * Previous contents are removed and at most the first two views are placed, e.g. three layouts
     * passed to setRightBarItems show only the first two; viewArr must not be null.
     */
    public final void setRightBarViews(View... viewArr) {
        ViewGroup viewGroup = this.rightBarLayout;
        if (viewGroup != null) {
            ArrayList<View> arrayList = this.rightBarItems;
            viewGroup.removeAllViews();
            arrayList.clear();
            int min = Math.min(viewArr.length, 2);
            for (int i = 0; i < min; i++) {
                this.rightBarLayout.addView(viewArr[i]);
                arrayList.add(viewArr[i]);
            }
        }
    }

    @Override // android.app.Activity
    public final void setTitle(CharSequence charSequence) {
        // The text goes into the custom title view when one exists and is also passed to the
        // framework title.
        AppCompatTextView appCompatTextView = this.titleView;
        if (appCompatTextView != null) {
            appCompatTextView.setText(charSequence);
        }
        super.setTitle(charSequence);
    }

    @Override // android.app.Activity
    public final void setTitle(int resId) {
        // Resolves the string and goes through the CharSequence overload so titleView is updated
        // too.
        setTitle(getString(resId));
    }

    public final void showBackButton() {
        // 0 is View.VISIBLE, so an already visible back button needs nothing; otherwise it
        // replaces the menu button, so both buttons must exist.
        if (this.backButton.getVisibility() == 0) {
            return;
        }
        this.backButton.setVisibility(View.VISIBLE);
        this.menuButton.setVisibility(View.GONE);
    }
}
