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
import androidx.room.D_2;
import androidx.room.J_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.ktx.database.dao.DaoQueryCallable;
import com.syvinor.uwcore.ktx.database.dao.LivesetsDao;
import com.syvinor.uwcore.ktx.managers.ThemeManager;

import java.util.TreeMap;

import appdata.DatabaseProvider;

import bindings.MediaParentBinding;

import datamodel.DataModel;

import datarequest.DataRequest;

import mediastore.MediaStoreModel;

public class UWMediaParentFragment extends UWBaseFragment<MediaParentBinding> {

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
	public final void onDataUpdated(DataModel model, DataRequest source) {
		// Exact class match, so subclasses of MediaStoreModel are ignored too.
		if (model.getClass() != MediaStoreModel.class) {
			return;
		}

		// Acts only when the pager has an adapter and the fragment is visible to the user. The
		// action is posted to the main looper after 500 ms.
		if (viewPager != null && viewPager.getAdapter() != null && this.getUserVisibleHint()) {
			new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(source, 2), 500L);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.bindingClass = MediaParentBinding.class;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		viewPager = ((MediaParentBinding) binding).viewPager;
		tabLayout = ((MediaParentBinding) binding).tabLayout;

		RelativeLayout layout = ((MediaParentBinding) binding).headerLayout;
		headerImage = ((MediaParentBinding) binding).headerImage;
		titleView = ((MediaParentBinding) binding).titleView;

		ThemeManager themeManager = ThemeManager.instance;
		// Theme changes are observed against the view lifecycle owner, not the fragment itself.
		org.slf4j.helpers.f_2.n().d.e(getViewLifecycleOwner(), new ParentObserver(this, 1));

		LivesetsDao db = (LivesetsDao) DatabaseProvider.getDatabase().livesetsDao;
		db.getClass();
		TreeMap queryPool = D_2.i;
		// Newest year first, and titles alphabetical within a year. The statement takes zero bind
		// arguments.
		String sql = "SELECT * FROM livesets ORDER BY year DESC, title ASC";
		D_2 statement = J_2.a(0, sql);
		String junction = "livesets";
		String[] tableNames = new String[]{junction};
		DaoQueryCallable observer = new DaoQueryCallable(db, statement, 1);
		// The query re-runs whenever the livesets table is invalidated, and results go to
		// ParentObserver(this, 0) for as long as the view lifecycle allows.
		db.database.getInvalidationTracker().b(tableNames, false, observer).e(this.getViewLifecycleOwner(), new ParentObserver(this, 0));
	}

	@Override
	public final String getScreenName() {
		return "media";
	}
}
