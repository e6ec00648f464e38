package unnamed;

import androidx.fragment.app.Fragment;

/** The pages of a screen's pager: their count, titles and fragments. */
public interface PagerPageProvider {
    int getCount();

    String getPageTitle(int position);

    Fragment createFragment(int position);
}
