/*
 * Builds the help screen as a set of swipeable tabs whose content comes from the local database.
 * onViewCreated checks the info, sustainability and faq tables and adds a child fragment for each
 * one that has rows. It always adds a contact tab last, then hands the list to a TabPagerAdapter
 * that reads it back through getPageCount, getPageTitle and getPageFragment. The same pass styles
 * the header image, the title colour and the tab strip. Deep links arrive in handleLink, which
 * sends a rebuilt request to MainActivity, pops the navigator to its root and switches the pager
 * to the tab named by the section parameter.
 */
package com.syvinor.fragments.worldwide.help;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.uwcore.managers.UWThemeManager;

import com.eclipsesource.json.JsonObject;
import unnamed.MainActivity;
import java.util.function.Predicate;
import unnamed.FontLoader;
import unnamed.TabPagerAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.DatabaseManager;
import unnamed.HeaderDrawableBuilder;
import unnamed.DeepLinkData;
import unnamed.LinkEvent;

import java.util.LinkedList;
import java.util.List;

public class UWHelpParentFragment extends BaseFragment implements TabPagerAdapter.PageProvider {

        /* ----- Attributes ----- */

        @BindView(R.id.faq_pager) public ViewPager mPager;
        @BindView(R.id.faq_pager_tab_strip) public PagerTabStrip mTabStrip;
        @BindView(R.id.header_container) public RelativeLayout mHeaderLayout;
        @BindView(R.id.header_image_view) public ImageView mHeaderImageView;
        @BindView(R.id.header_title_view) public AppCompatTextView mHeaderTitleView;
        /**
         * Child pages in tab order. The list is rebuilt on each onViewCreated, and the adapter
         * callbacks read it by index, so it must be filled before the adapter asks for pages.
         */
        public List<BaseFragment> fragments = new LinkedList<>();
        /**
         * Set only when onViewCreated attaches a new adapter; handleLink drops links while it is
         * null.
         */
        public TabPagerAdapter pagerAdapter;

        /* ----- Factory ----- */

        public static Fragment newInstance(int uniqueId, boolean keepInHistory) {
                // Both values go into the arguments bundle rather than into fields, because the
                // framework keeps arguments when it recreates the fragment.
                Bundle args = new Bundle();
                args.putInt("uniqueId", uniqueId);
                args.putBoolean("keepInHistory", keepInHistory);

                Fragment fragment = new UWHelpParentFragment();
                fragment.setArguments(args);
                return fragment;
        }

        /* ----- Lifecycle ----- */

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Sets the layout for this screen before the base onCreateView runs; keep this
                // order if the base class reads layoutId while inflating.
                layoutId = R.layout.fragment_help_parent;
                return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {

                //add fragments

                fragments.clear();

                // Because fragments was just cleared, a recreated view starts from an empty list
                // instead of appending duplicate tabs. Each query only checks for at least one
                // row; a null cursor or zero rows skips that tab. Each id passed in is
                // fragments.size(), which is the tab's index. Example: with info empty but
                // sustainability and faq filled, sustainability gets 0, faq gets 1 and contact
                // gets 2.
                Cursor cursor = DatabaseManager.getInstance().rawQuery("SELECT _id FROM info");
                if (cursor != null) {
                        if (cursor.getCount() > 0) {
                                fragments.add(UWHelpInfoFragment.newInstance(fragments.size()));
                        }

                        cursor.close();
                }

                cursor = DatabaseManager.getInstance().rawQuery("SELECT _id FROM sustainability");
                if (cursor != null) {
                        if (cursor.getCount() > 0) {
                                fragments.add(UWHelpSustainabilityFragment.newInstance(fragments.size()));
                        }

                        cursor.close();
                }

                cursor = DatabaseManager.getInstance().rawQuery("SELECT _id FROM faq");
                if (cursor != null) {
                        if (cursor.getCount() > 0) {
                                fragments.add(UWHelpFaqFragment.newInstance(fragments.size()));
                        }

                        cursor.close();
                }

                // Contact is added unconditionally, so the pager has at least one page even when
                // all three tables are empty.
                fragments.add(UWHelpContactFragment.newInstance(fragments.size()));

                //set the adapter on the view pager

                if (mPager != null && mPager.getAdapter() == null) {
                        // An adapter is created only if the pager has none. It pulls pages from
                        // this fragment through the PageProvider callbacks, and pagerAdapter keeps
                        // that instance for handleLink.
                        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this);
                        mPager.setAdapter(pagerAdapter);
                }

                //set header

                Drawable header = UWThemeManager.getInstance().getActiveTheme().getHeader();
                // With no theme header this returns before all of the styling below. The title
                // colour, tab indicator, tab text colour and tab fonts are then left at their
                // layout defaults.
                if (header == null) return;

                // Scales the theme header to the header_height dimension, with the configured left
                // and right insets, before showing it.
                HeaderDrawableBuilder builder = new HeaderDrawableBuilder(getResources());
                builder.setDrawable(header);
                builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
                builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
                builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                Drawable headerDrawable = builder.build();

                mHeaderImageView.setImageDrawable(headerDrawable);

                int headerColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
                // A tertiary colour of 0 is treated as unset and keeps the layout's title colour.
                if (headerColor != 0) mHeaderTitleView.setTextColor(headerColor);

                //setup the pager tabstrip

                mTabStrip.setTabIndicatorColor(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor());
                // getContext can be null once the fragment is detached. In that case the text
                // colour is skipped, while the indicator colour is still set.
                if (getContext() != null) {
                        mTabStrip.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
                }

                // Applies the bold default font to whichever TextView children the strip holds at
                // this moment; labels created later are not reached by this loop.
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View v = mTabStrip.getChildAt(i);
                        if (v instanceof TextView) {
                                ((TextView) v).setTypeface(FontLoader.loadTypeface(getResources().getAssets(), getString(R.string.Font_Default_Bold)));
                        }
                }
        }

        @Override
        public void onFragmentResume() {

        }

        @Override
        public void onFragmentPause() {

        }

        /* ----- PageSource Methods ----- */

        @Override
        public int getPageCount() {
                // Page count, titles and fragments all index into the same list, so they stay
                // consistent only while the list is unchanged after the adapter reads it.
                return fragments.size();
        }

        @Override
        public String getIdentifier() {
                return "help";
        }

        @Override
        public String getPageTitle(int position) {
                // Each page supplies its own title and may return null; the sustainability page
                // does so when it has no context.
                String title = fragments.get(position).getTitle(getContext());
                return title != null ? title : null;
        }

        /* ----- Getter Methods ----- */

        @Override
        public Fragment getPageFragment(int position) {
                return fragments.get(position);
        }

        /* ----- Deep Link Handling ----- */

        @Override
        public void handleLink(LinkEvent e, DeepLinkData request) {
                // Only events whose runtime class is exactly MainActivity continue, so subclasses
                // are rejected. Links that arrive before an adapter exists are dropped and left
                // unhandled.
                if (e.getClass() != MainActivity.class || pagerAdapter == null) return;

                // The request is marked handled as soon as it passes the checks above, even if a
                // later step returns without changing the page.
                request.handled = true;

                final String view = (String) request.getParameter("section");
                // A missing section parameter, or a params object with no names, stops here after
                // the request has already been marked handled.
                if (view == null || request.params.names() == null) return;

                // Rebuilds the parameters with view set to the section value, then copies every
                // original key whose value is non-null. Example: section=faq and item=x yield
                // view=faq, section=faq and item=x.
                final JsonObject paramsBuilder = new JsonObject();
                paramsBuilder.add("view", view);
                for (String key : request.params.names()) {
                        if (request.getParameter(key) == null) continue;
                        paramsBuilder.add(key, request.params.get(key));
                }

                // The rebuilt request is routed through MainActivity, with the section as its
                // target, before this pager changes tab.
                final DeepLinkData fixedRequest = new DeepLinkData(e, view, paramsBuilder);
                MainActivity.getInstance().handleDeepLink(view, fixedRequest);

                // Pops any pushed screens off the navigator before the target tab is chosen.
                if (navigator != null) {
                        navigator.popToRoot();
                }

                //get the index of the mapped page index

                int page = -1;

                // Each section name selects the page class to look for in fragments, and an
                // unknown name leaves page at -1. The lookup goes by class rather than by a fixed
                // position, because tabs whose table is empty are never added.
                switch (view) {
                        case "info":
                                page = d.f.a.e.e.q.e_2.m0(fragments, new Predicate<BaseFragment>() {
                                        @Override
                                        public boolean test(BaseFragment item) {
                                                return item instanceof UWHelpInfoFragment;
                                        }
                                });
                                break;

                        case "sustainability":
                                page = d.f.a.e.e.q.e_2.m0(fragments, new Predicate<BaseFragment>() {
                                        @Override
                                        public boolean test(BaseFragment item) {
                                                return item instanceof UWHelpSustainabilityFragment;
                                        }
                                });
                                break;

                        case "faq":
                                page = d.f.a.e.e.q.e_2.m0(fragments, new Predicate<BaseFragment>() {
                                        @Override
                                        public boolean test(BaseFragment item) {
                                                return item instanceof UWHelpFaqFragment;
                                        }
                                });
                                break;

                        case "contact":
                                page = d.f.a.e.e.q.e_2.m0(fragments, new Predicate<BaseFragment>() {
                                        @Override
                                        public boolean test(BaseFragment item) {
                                                return item instanceof UWHelpContactFragment;
                                        }
                                });
                                break;
                }

                // -1 means the section was unknown or its tab was not added, so the pager is left
                // as it is.
                if (page == -1) {
                        return;
                }

                // Selecting the item that is already current would not change the page, so the
                // visible page is marked active directly. Otherwise the pager animates to the
                // target page.
                if (mPager.getCurrentItem() == page) {
                        ((BaseFragment) pagerAdapter.getFragment(page)).setActive(true);
                }

                else {
                        mPager.setCurrentItem(page, true);
                }
        }
}
