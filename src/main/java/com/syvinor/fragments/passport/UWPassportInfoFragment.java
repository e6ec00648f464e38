/*
 * Shows a two-tab pager whose edge color follows the user's passport point level. onViewCreated
 * asks PassportClient to load the user and passes applyPointLevel as the callback. That callback
 * turns the point level into a color, stores it in overScrollColor, hands it to the pager's start
 * and end edge fields, then either creates the tab adapter or refreshes the existing one. The
 * adapter reads titles and child fragments back through the PageProvider methods, which pass the
 * stored color to each child. The color must therefore be set before the adapter exists, or the
 * children start with 0.
 */
package com.syvinor.fragments.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;

import d.f.a.e.e.q.e_2;

import com.syvinor.PassportStyles;
import unnamed.PassportClient;
import unnamed.PassportUser;
import unnamed.TabPagerAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;

import java.lang.reflect.Field;
import java.util.Map;

public class UWPassportInfoFragment extends BaseFragment implements TabPagerAdapter.PageProvider {

    @BindView(R.id.passport_info_pager)
    public ViewPager mViewPager;
    @BindView(R.id.info_pager_tabs)
    public TabLayout mViewPagerTabLayout;
    /**
     * Stays 0 until a refreshed passport arrives; any child page created before then gets 0 as its
     * edge color.
     */
    public int overScrollColor = 0;

    public UWPassportInfoFragment() {
    }

    /**
     * The factory stores uniqueId in the arguments bundle; nothing in this class reads it back.
     */
    public static UWPassportInfoFragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        UWPassportInfoFragment fragment = new UWPassportInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getPageCount() {
        // Fixed at two pages: position 1 is the qualify page and position 0 is the benefits page.
        return 2;
    }

    /**
     * Returns at once when the fragment has no context. It does nothing unless the load reports
     * refreshed and delivers a non-null passport, so a cached or failed load leaves the pager as
     * it was.
     */
    public void applyPointLevel(boolean refreshed, PassportUser passport, Error userData) {
        if (getContext() == null) return;

        if (refreshed && passport != null){
            String pointLvl = passport.getPointLevel();

            // PassportStyles.tiers maps the point-level string to a color resource id, which is
            // resolved against the current context.
            int color = ContextCompat.getColor(getContext(), (Integer) PassportStyles.tiers.get(pointLvl));
            this.overScrollColor = color;

            // -- Over-scroll color for the pager's start and end edges
            ViewPager viewPager = this.mViewPager;
            // The lookup yields edge fields keyed "start" and "end"; a null or empty result skips
            // coloring, and each key is applied only if present.
            Map<String, Field> edgeFields = e_2.d0(ViewPager.class);
            if (edgeFields != null && edgeFields.size() != 0) {
                Field startEdge = edgeFields.get("start");
                if (startEdge != null) {
                    e_2.T0(startEdge, color, viewPager);
                }
                Field endEdge = edgeFields.get("end");
                if (endEdge != null) {
                    e_2.T0(endEdge, color, viewPager);
                }
            }

            // The first successful load builds the adapter with this fragment as its page provider
            // and links the tabs. Later loads only notify the adapter, so pages created earlier
            // keep their original color.
            if (mViewPager.getAdapter() == null){
                TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this);
                mViewPager.setAdapter(tabPagerAdapter);
                mViewPagerTabLayout.setupWithViewPager(mViewPager);
            }
            else{
                mViewPager.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /** Tab Related Protocol */
    @Override
    public String getPageTitle(int position) {
        switch (position) {
            case 1: { return getString(R.string.title_qualify); }
        }

        return getString(R.string.title_benefits);
    }

    /** Tab Related Protocol */
    @Override
    public Fragment getPageFragment(int position) {
        switch (position) {
            case 1: { return UWPassportInfoQualifyFragment.newInstance(position, this.overScrollColor); }
        }

        return UWPassportInfoBenefitsFragment.newInstance(position, this.overScrollColor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Hands applyPointLevel to the user load as its callback; all pager setup happens in that
        // callback.
        PassportClient.getInstance().loadUser(false, this::applyPointLevel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base call so the base class inflates this layout.
        this.layoutResId = com.syvinor.R.layout.fragment_passport_info_parent;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }
}
