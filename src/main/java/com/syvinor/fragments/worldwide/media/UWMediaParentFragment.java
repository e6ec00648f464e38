/*
 * Hosts the media screen: a ViewPager2 with tabs plus a header image and title taken from the
 * binding. On view creation it observes app theme data and a Room LiveData over the livesets
 * table. The query sorts rows by year descending and then title, and reruns when that table
 * changes. Both feeds go to ParentObserver instances built with different mode numbers.
 * handleEvent reacts only to plain LoadRequest events, posting a DeferredAction to the main thread
 * after a short delay.
 */
package com.syvinor.fragments.worldwide.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.room.RoomSQLiteQuery;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.databinding.FragmentMediaParentBinding;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.ktx.database.dao.DaoQueryCallable;

import unnamed.AppContainer;
import unnamed.AppDatabaseHolder;
import unnamed.DeepLink;
import unnamed.LivesetDao;
import unnamed.LoadRequest;

public class UWMediaParentFragment extends UWBaseFragment<FragmentMediaParentBinding> {

	public AppCompatTextView titleView;
	public ImageView headerImage;

	public static enum PageType {
		VIDEOS,
		GALLERIES,
		LIVESETS,
	}

	public static final int defaultPageIndex = 0;

	public ViewPager2 viewPager;
	public TabLayout tabLayout;

	public MediaStateHolder mediaState;

	@Override
	public final void initViews() {
	}

	@Override
	public final void handleEvent(LoadRequest model, DeepLink source) {
		// Exact class match, so subclasses of LoadRequest are ignored too.
		if (model.getClass() != LoadRequest.class) {
			return;
		}

		// Acts only once the pager has an adapter and the fragment is marked visible; the action
		// runs 500 ms later on the main looper.
		if (viewPager != null && viewPager.getAdapter() != null && this.getUserVisibleHint()) {
			new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(source, 2), 500L);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set before the base call so the binding class is in place when
		// UWBaseFragment.onCreateView runs.
		this.bindingClass = FragmentMediaParentBinding.class;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		viewPager = binding.mediaParentPager;
		tabLayout = binding.mediaParentTabs;

		RelativeLayout layout = binding.headerContainer;
		headerImage = binding.headerImageView;
		titleView = binding.headerTitleView;

		AppContainer themeManager = AppContainer.getInstance();
		// Tied to the view lifecycle, so LiveData stops delivering theme updates once the view is
		// destroyed.
		themeManager.themeData.observe(getViewLifecycleOwner(), new ParentObserver(this, 1));

		AppDatabaseHolder database = AppDatabaseHolder.getInstance();
		LivesetDao db = database.livesetDao;
		// getClass throws NullPointerException if livesetDao is null, stopping before the query is
		// built.
		db.getClass();
		String sql = "SELECT * FROM livesets ORDER BY year DESC, title ASC";
		// Acquired with 0 bound arguments, since the SQL has no placeholders.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
		String junction = "livesets";
		String[] tableNames = new String[]{junction};
		DaoQueryCallable observer = new DaoQueryCallable(database.database, statement, 1);
		// Not run in a transaction; the LiveData re-queries whenever the livesets table is
		// invalidated and delivers only while the view lifecycle is active.
		database.database.getInvalidationTracker().createLiveData(tableNames, false, observer).observe(this.getViewLifecycleOwner(), new ParentObserver(this, 0));
	}

	@Override
	public final String getScreenName() {
		// Fixed name reported for this screen.
		return "media";
	}
}
