package com.syvinor.fragments.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.kit.config.ActionDispatcher;
import app.kit.data.AppDataStore;
import app.kit.data.AppSession;
import app.kit.data.EventSelection;
import app.kit.data.FetchRequest;
import app.kit.ui.adapter.SectionedAdapter;
import app.kit.ui.base.activity.DialogActivity;
import app.kit.ui.base.fragment.BaseFragment;
import app.kit.ui.support.RecyclerHelper;

import b.s.e.o;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import d.b.a.b_2;
import d.b.a.f_2;
import d.b.a.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One-section list where the user toggles up to 10 events, then moves to push settings or to
 * main-event selection.
 */
public class UWFLEventsSelectionFragment
    extends BaseFragment
    implements SectionedAdapter.HeaderBinder, RecyclerHelper.HelperListener {
  @BindView public UWImageButton mBackButton;
  @BindView public RecyclerView mListView;
  @BindView public UWButton mNextButton;
  @BindView public UWImageButton mRefreshButton;
  @BindView public ProgressBar mProgressBar;

  /**
   * Positions into events, toggled by clicks, capped at 10 and sorted only when Next is pressed.
   */
  public List<Integer> selectedIndices = new ArrayList<>();

  public b_2 events;
  public SectionedAdapter adapter;

  public static Fragment newInstance(int uniqueId) {
    Bundle bundle = new Bundle();
    bundle.putInt("uniqueId", uniqueId);

    Fragment fr = new UWFLEventsSelectionFragment();
    fr.b1(bundle);
    return fr;
  }

  @Override public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutResId = R.layout.fragment_fl_events;
    return super.y0(inflater, container, savedInstanceState);
  }

  @Override public void P0(View view, Bundle savedInstanceState) {
    // Back is hidden on first launch.
    if (ActionDispatcher.getInstance().isFirstLaunch()) {
      mBackButton.setVisibility(View.GONE);
    }

    mListView.setLayoutManager(new LinearLayoutManager(V()));
    mListView.setHasFixedSize(true);

    RecyclerHelper.attach(mListView).listener = this;

    events = AppSession.getInstance().getEvents();

    // A null list offers refresh. An empty list leaves the progress bar showing and Next disabled.
    if (events == null) {
      mRefreshButton.setVisibility(View.VISIBLE);
      mProgressBar.setVisibility(View.GONE);
    } else if (events.size() > 0) {
      mNextButton.setEnabled(true);
      mProgressBar.setVisibility(View.GONE);
      setupAdapter();
    }
  }

  @Override
  public void A0() {
    // Detached before super.A0() while mListView is still set.
    RecyclerHelper.detach(mListView);
    super.A0();
  }

  @Override
  public void onFragmentResume() {
    events = AppSession.getInstance().getEvents();

    if (events != null && events.size() > 0) {

      if (mNextButton != null) {
        mNextButton.setEnabled(true);
      }

      if (mProgressBar != null) {
        mProgressBar.setVisibility(View.GONE);
      }

      // Also runs from the refresh callback, which can arrive after the views are gone. The
      // resulting NullPointerException is dropped.
      try {
        setupAdapter();
      } catch (NullPointerException e) {
        // Ignored when the views are no longer available.
      }
    }
  }

  @Override
  public void onFragmentPause() {}

  @Override
  public int getSectionCount(SectionedAdapter adapter) {
    return 1;
  }

  @Override public int getChildCount(SectionedAdapter adapter, int section) {
    return events == null ? 0 : events.size();
  }

  @Override public void onBindChild(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition positions) {

    Integer index = positions.index;

    TextView textView = (TextView) holder.findView(android.R.id.text1);

    if (textView == null) {
      return;
    }

    // Guards against positions that fall outside events, for example after events is replaced with
    // a shorter list.
    if (positions.index >= 0 && positions.index < events.size()) {
      i_2 item = events.get(positions.index);

      if (item.isObject()) {
        f_2 event = item.asObject();
        textView.setText(event.get("name").asString());
      }
    }

    // Rows are reused, so the background is set both ways on every bind. Without the else branch,
    // a recycled row would keep an old highlight.
    View view = holder.a;

    if (view != null && R() != null) {

      if (selectedIndices.contains(index)) {
        view.setBackgroundColor(b.i.f.a_2.b(R(), R.color.levelColorPlatinum));
      } else {
        view.setBackgroundColor(b.i.f.a_2.b(R(), android.R.color.transparent));
      }
    }
  }

  @Override public void onChildClick(RecyclerView parent, SectionedAdapter.ChildPosition positions, View view) {
    if (R() == null) {
      return;
    }

    // A second click deselects. The remove call needs an Integer: remove(int) would delete by
    // position, so index 7 in a 3-item list would throw.
    if (selectedIndices.contains(positions.index)) {
      // Removes the item.
      selectedIndices.remove(Integer.valueOf(positions.index));
      view.setBackgroundColor(b.i.f.a_2.b(R(), android.R.color.transparent));
      return;
    }

    // At 10 selections an 11th click only shows an alert and is not added.
    if (selectedIndices.size() == 10) {
      String msg = h0(R.string.note_max_other_events_reached);
      if (R() != null) {
        ((DialogActivity) R()).showAlert(null, msg, null, null);
      }
      return;
    }

    view.setBackgroundColor(b.i.f.a_2.b(R(), R.color.levelColorPlatinum));

    selectedIndices.add(positions.index);
  }

  public final void setupAdapter() {
    if (V() == null) {
      return;
    }

    // Only the first call creates the adapter and divider. Later calls just refresh, so the
    // decoration is never added twice.
    if (mListView.getAdapter() == null) {
      adapter =
          new SectionedAdapter(R.layout.lv_item_fl_event,
              new int[] { android.R.id.text1 },
              this,
              null);
      mListView.addItemDecoration(new o(V(), 1));
      mListView.setAdapter(adapter);
    } else {
      adapter.a.b();
    }
  }

  @OnClick @Optional public void onNextClicked() {
    // With nothing selected, an alert is shown and navigation is blocked.
    if (selectedIndices.size() == 0) {
      String msg = h0(R.string.note_no_event_selected);
      if (R() != null) {
        ((DialogActivity) R()).showAlert(null, msg, null, null);
      }
      return;
    }

    // Sorts the array index list in ascending order.
    Collections.sort(selectedIndices);
    // Generates the json array for selected events based on their index.

    b_2 selected = new b_2();

    // Sorting keeps selected in list order. Clicks on 5 then 2 give events[2], events[5].
    for (Integer indice : selectedIndices) {
      selected.add(events.get(indice));
    }

    EventSelection.getInstance().selectedEvents = selected;

    if (navigator != null) {

      // With a single event it becomes the main event and the main-event screen is skipped. With
      // more, the user picks it on the next screen.
      if (selectedIndices.size() == 1) {

        i_2 item = events.get(selectedIndices.get(0));

        // A single non-object item stores selectedEvents but does not navigate.
        if (item.isObject()) {
          f_2 event = item.asObject();
          EventSelection.getInstance().mainEvent = event;

          AppSession.getInstance().setSelectedEvent(event);
          AppSession.getInstance().setActiveEvent(event);

          navigator.pushFragment(UWFLPushSettingsFragment.newInstance(1),
              h0(R.string.title_fl_push),
              h0(R.string.fragment_title_fl_push),
              true);
        }
      } else {
        navigator.pushFragment(UWFLCurrentEventSelectionFragment.newInstance(1),
            h0(R.string.title_fl_main_event),
            h0(R.string.fragment_title_fl_main_event),
            true);
      }
    }
  }

  @OnClick @Optional public void onBackClicked() {
    if (navigator == null) {
      return;
    }

    // When nothing is left to pop, R().finish() is called.
    if (!navigator.popFragment()) {
      if (R() == null) {
        return;
      }

      R().finish();
    }
  }

  @OnClick @Optional public void onRefreshClicked() {
    mProgressBar.setVisibility(View.VISIBLE);
    mRefreshButton.setVisibility(View.GONE);
    // The async load.
    AppDataStore.Callback callback = events -> {

      // This parameter shadows the field. onFragmentResume rereads events from AppSession, not
      // from here.
      if (events != null && events.size() > 0) {
        // A new call will be made to show the new data.
        onFragmentResume();
      } else {
        mRefreshButton.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
      }
    };
    AppDataStore dataStore = AppDataStore.getInstance();
    dataStore.enqueue(new FetchRequest(dataStore, callback));
  }
}
