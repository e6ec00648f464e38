package unnamed;

import android.os.Bundle;
import android.view.View;

import com.syvinor.uwcore.navigation.UWTabNavigationBar;

/**
 * Base of an activity with a toolbar and a tab bar, each tab keeping its own fragment history in
 * tabNavigator. A subclass sets bindingClass, toolbarId, contentId and rightBarButtonView before
 * super.onCreate; it routes the app's links (MainActivity) and is told of tab selections.
 */
public abstract class BaseTabActivity extends ToolbarActivity implements OnTabSelectListener, MainActivity.LinkListener {
    public int toolbarId;
    public int contentId;
    public View rightBarButtonView;
    public View toolbarView;
    public UWTabNavigationBar navigationBar;
    public FragmentTabNavigator tabNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (this.toolbarId != 0) {
            this.toolbarResId = this.toolbarId;
        }
        // The tab root shows this spot where a pushed screen shows its back button.
        this.menuButton = new View(this);
        super.onCreate(savedInstanceState);
        this.toolbarView = this.toolbar;
        this.tabNavigator = new FragmentTabNavigator(this, this.contentId);
        this.tabNavigator.tabBar = this;
        this.fragmentHelper = this.tabNavigator;
        if (this.rightBarButtonView != null) {
            addBarButtonView(this.rightBarButtonView);
        }
    }

    /** Adds a view at the start of the toolbar's right bar; its clicks reach onBarItemButtonClick. */
    public final void addBarButtonView(View view) {
        if (this.rightBarLayout == null) {
            return;
        }
        this.rightBarLayout.addView(view, 0);
        this.rightBarItems.add(view);
    }

    /** Steps back in the current tab's history; null before the tabs are set up. */
    public FragmentNavigator getBackNavigator() {
        return this.tabNavigator == null ? null : new FragmentNavigator(this.tabNavigator);
    }

    /** The key the activity's navigation state is kept under. */
    public abstract String getNavigationKey();
}
