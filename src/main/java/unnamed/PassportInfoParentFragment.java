/*
 * Fragment that hosts a two-page tabbed ViewPager and supplies its pages. The binding class is set
 * before the base class creates the view. onViewCreated takes the pager and tabs from the binding
 * and registers a session callback. The PageProvider methods then give each position its title and
 * a new page fragment: index 1 yields the qualify page and every other index yields benefits.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;
import com.syvinor.databinding.FragmentPassportInfoParentBinding;
import com.syvinor.fragments.passport.UWPassportInfoQualifyFragment;

public class PassportInfoParentFragment extends UWBaseFragment<FragmentPassportInfoParentBinding> implements TabPagerAdapter.PageProvider {

    public ViewPager pager;
    public TabLayout tabs;
    public int currentPage = INITIAL_PAGE;

    public static final int INITIAL_PAGE = 0;
    private static final int QUALIFY_PAGE = 1;

    @Override
    public final void initViews() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before super.onCreateView runs, so the base class sees this binding type during
        // that call.
        bindingClass = FragmentPassportInfoParentBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentPassportInfoParentBinding binding = this.binding;
        pager = binding.passportInfoPager;
        tabs = binding.infoPagerTabs;
        // Registers a PassportUpdateCallback built from this fragment and the value 1.
        SessionManager.getInstance().addCallback(false, new PassportUpdateCallback(this, 1));
    }

    @Override
    public final int getPageCount() {
        // There are two pages: index 0 is benefits and index 1 is qualify. Any position other than
        // QUALIFY_PAGE is treated as benefits here and in getPageFragment.
        return 2;
    }

    @Override
    public final String getPageTitle(int position) {
        // Uses the same rule as getPageFragment: only index 1 is qualify.
        if (position == QUALIFY_PAGE) {
            return getString(R.string.title_qualify);
        }
        return getString(R.string.title_benefits);
    }

    @Override
    public final Fragment getPageFragment(int position) {
        Fragment fragment;
        // Each call makes a fresh Bundle and fragment; nothing is cached.
        Bundle args = new Bundle();

        // currentPage is never updated in this class, so both pages get 0 as overScrollColor
        // unless the public field is set from outside; uniqueId is the page position.
        int overColorScroll = currentPage;
        if (position == QUALIFY_PAGE) {
            fragment = new UWPassportInfoQualifyFragment();
            args.putInt("uniqueId", position);
            args.putInt("overScrollColor", overColorScroll);
            fragment.setArguments(args);

        } else {
            fragment = new PassportInfoBenefitsFragment();
            args.putInt("uniqueId", position);
            args.putInt("overScrollColor", overColorScroll);
            fragment.setArguments(args);
        }
        return fragment;
    }

}
