package unnamed;

/** Told when a tab of the tab bar is selected; returning false keeps the old tab selected. */
public interface OnTabSelectListener {
    boolean onTabItemSelected(int position, TabItemView tab);
}
