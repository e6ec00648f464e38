/*
 * Builds a tabbed social-media screen for the current event, with one pager page per configured
 * social handle. onViewCreated themes the header and starts an async query for the event's
 * handles. onSocialsLoaded stores the non-empty handles in socialHandles and then calls
 * setupPager. The adapter asks this fragment, as its PageProvider, for page count, icons and
 * fragments, all keyed off socialHandles' insertion order. Page changes broadcast a stop-playback
 * intent.
 */
package com.syvinor.fragments.worldwide.social;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.tabstrip.UWIconPageTabStrip;

import com.syvinor.uwcore.adapters.UWIconViewPagerAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.AsyncQueryTask;
import unnamed.QueryResult;
import unnamed.HeaderDrawableBuilder;
import unnamed.SqlQuery;
import unnamed.AppSession;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UWSocialParentFragment extends BaseFragment implements UWIconViewPagerAdapter.PageProvider {

    @BindView(R.id.social_parent_pager)
    public ViewPager mPager;

    @BindView(R.id.social_parent_tab_strip)
    public UWIconPageTabStrip mTabStrip;

    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;

    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;

    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;


    /**
     * Maps a handle type ("facebook", "instagram" or "twitter") to a username. Its insertion order
     * sets the page order, which getFragment, getPageIcon and getCount all depend on.
     */
    public Map<String, String> socialHandles = new LinkedHashMap<>();

    public UWSocialParentFragment() {
    }

    /**
     * pos is stored as "uniqueId" and keepInHistory under its own key, for the base fragment to
     * read.
     */
    public static Fragment newInstance(int pos, boolean keepInHistory) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", pos);
        args.putBoolean("keepInHistory", keepInHistory);

        Fragment outer = new UWSocialParentFragment();
        outer.setArguments(args);

        return outer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId must be set before calling super, which inflates it.
        layoutId = R.layout.fragment_social_parent;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does nothing on failure, a null result, or a missing or empty "socials" list, so the pager
     * stays unbuilt.
     */
    public void onSocialsLoaded(boolean success, QueryResult results) {
        if (success && results != null) {

            if (results.results.get("socials") == null)
                return;

            List<Map<String, String>> data = (List) results.results.get("socials");
            if (data == null || data.isEmpty())
                return;

            // Only the first row is read; the query returns at most one.
            Map<String, String> socialObject = data.get(0);
            String facebook = socialObject.get("facebook");
            String instagram = socialObject.get("instagram");
            String twitter = socialObject.get("twitter");

            // Handles are added in the fixed order facebook, instagram, twitter, skipping null or
            // empty values. With only facebook and twitter set, the pages become facebook at 0 and
            // twitter at 1.
            if (socialHandles == null) {
                socialHandles = new LinkedHashMap<>();
            }

            if (facebook != null && !facebook.equalsIgnoreCase(""))
                socialHandles.put("facebook", facebook);

            if (instagram != null && !instagram.equalsIgnoreCase(""))
                socialHandles.put("instagram", instagram);

            if (twitter != null && !twitter.equalsIgnoreCase(""))
                socialHandles.put("twitter", twitter);

            // Any exception from setupPager is caught here and not rethrown.
            try {
                setupPager();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The first call creates the adapter and attaches the page listener. Later calls only refresh
     * the existing adapter, so the listener is never added twice.
     */
    public final void setupPager() {
        if (mPager.getAdapter() == null) {
            UWIconViewPagerAdapter adapter = new UWIconViewPagerAdapter(getChildFragmentManager(), this);

            mPager.setAdapter(adapter);
            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 1 is the second page in handle order.
                    if (position == 1) {
                        sendStopPlayback(UWSocialParentFragment.this);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Stop playback is sent on every scroll state change, including the start of a
                    // drag.
                    sendStopPlayback(UWSocialParentFragment.this);
                }
            });
        } else {
            mPager.getAdapter().notifyDataSetChanged();
        }

        // The tab indicator is recoloured on every call, using the active theme's primary color.
        mTabStrip.setIndicatorColor(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor());
    }

    @Override
    public Fragment getFragment(int position) {
        if (socialHandles == null)
            return null;

        // Position indexes a copy of the key set, so it must be below getCount(). Instagram gets
        // its own fragment type, and every other handle uses the universal fragment.
        String handleType = new ArrayList<>(socialHandles.keySet()).get(position);
        String username = socialHandles.get(handleType);
        if (handleType.equalsIgnoreCase("instagram"))
            return UWSocialInstagramFragment.newInstance(position, username);

        return UWSocialUniversalFragment.newInstance(position, handleType, username);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Header styling only runs when the active theme has a header drawable.
        Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();

        if (headerDrawable != null) {
            HeaderDrawableBuilder builder = new HeaderDrawableBuilder(getResources());
            builder.setDrawable(headerDrawable);
            builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
            builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
            builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
            NinePatchDrawable drawable = builder.build();
            mHeaderImageView.setImageDrawable(drawable);

            int textColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();

            // A tertiary color of 0 leaves the title's default text color in place.
            if (textColor != 0)
                mHeaderTitleView.setTextColor(textColor);
        }

        // Without a current event, no query runs and the pager is never set up.
        UWEvent event = AppSession.getInstance().getCurrentEvent();
        if (event != null) {
            int currentYear = event.getYear();

            // The query matches rows for the event year or for year "0". Sorting by year
            // descending with LIMIT 1 prefers the event year's row and falls back to the year-0
            // row. The name "socials" is the key that onSocialsLoaded reads.
            SqlQuery query = new SqlQuery("socials",
                "SELECT instagram, twitter, facebook FROM _settings WHERE ((year = ?) OR (year = ?)) ORDER BY year DESC LIMIT 1",
                String.valueOf(currentYear), "0");
            AsyncQueryTask task = new AsyncQueryTask(this::onSocialsLoaded);
            task.execute(query);

        }

    }

    @Override
    public int getPageIcon(int position) {
        // Returns 0 when the handle type has no known icon.
        if (socialHandles == null)
            return 0;

        String handleType = new ArrayList<>(socialHandles.keySet()).get(position);
        switch (handleType) {
            case "instagram":
                return R.drawable.ic_social_instagram_black_24dp;
            case "facebook":
                return R.drawable.ic_social_facebook_black_24dp;
            case "twitter":
                return R.drawable.ic_social_twitter_black_24dp;
            default:
                return 0;
        }
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public int getCount() {
        // Returns 0 until handles are stored, and afterwards the number of non-empty handles, at
        // most three.
        if (socialHandles == null)
            return 0;

        return socialHandles.size();
    }

    // Tells local receivers to stop any running media playback.
    public static void sendStopPlayback(UWSocialParentFragment fragment) {
        // Skips the broadcast without a context.
        if ((fragment).getContext() != null) {
            // Receivers must register for the "STOP_PLAYBACK" action to get this broadcast.
            LocalBroadcastManager.getInstance((fragment).getContext()).sendBroadcast(new Intent("STOP_PLAYBACK"));
        }
    }
}
