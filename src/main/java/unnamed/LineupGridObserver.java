package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayoutMediator;
import com.syvinor.activities.worldwide.UWLineupGridActivity;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupGridFragment;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import java.util.List;
import java.util.Map;

/**
 * The line-up grid screen's observers: kind 0 puts an installed event theme's background behind
 * the pushed pages; kind 1 gives the pager one grid page per festival day, titled in the tab
 * strip. The page on screen (the resumed one) is the grid's visible page, showing only the
 * scheduled sets while the schedule toggle is on.
 */
public final class LineupGridObserver implements Observer<Object> {
    public final UWLineupGridActivity activity;
    public final int kind;

    public LineupGridObserver(UWLineupGridActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            if (value instanceof UWTheme && activity.themeBackgroundImage != null) {
                activity.themeBackgroundImage.setImageDrawable(((UWTheme) value).getBackground());
            }
            return;
        }
        if (!(value instanceof List) || activity.lineupAdapter != null) {
            return;
        }
        LineupGridAdapter adapter = new LineupGridAdapter(activity, (List<Map<String, String>>) value);
        activity.lineupAdapter = adapter;
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment instanceof UWLineupGridFragment) {
                    ((UWLineupGridFragment) fragment).scheduledOnly = Boolean.TRUE.equals(activity._viewModel.isClearAll.getValue());
                    fragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment instanceof UWLineupGridFragment) {
                    fragment.setUserVisibleHint(false);
                }
            }
        }, false);
        // The schedule toggle leaves only the scheduled sets on the page on screen; other pages
        // take it when they show.
        activity._viewModel.isClearAll.observe(activity, scheduledOnly -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof UWLineupGridFragment && page.isResumed()) {
                    ((UWLineupGridFragment) page).setScheduledOnly(scheduledOnly, true);
                }
            }
        });
        activity._lineupPager.setAdapter(adapter);
        new TabLayoutMediator(activity._tabStrip, activity._lineupPager, (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
    }
}
