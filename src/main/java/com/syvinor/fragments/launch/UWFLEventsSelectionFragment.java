/*
 * First launch step for choosing events. It lists the session's event list in a one-section
 * RecyclerView, lets the user toggle up to ten rows and passes the chosen ones on. The chosen rows
 * live in selectedIndices as positions into events. onItemClick toggles them and bindItemView
 * paints them, so both must use the same positions. onNextClicked turns the positions into
 * EventSelection.selectedEvents and opens push settings for one event or the current event screen
 * for several. When no list is loaded, the refresh button fetches one and onFragmentResume
 * rebuilds the list.
 */
package com.syvinor.fragments.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PassportClient;
import unnamed.AppDataHolder;
import unnamed.AppDataStore;
import unnamed.AppSession;
import unnamed.EventSelection;
import unnamed.FetchRequest;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.BaseActivity;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.RecyclerHelper;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UWFLEventsSelectionFragment
    extends BaseFragment
    implements SectionedAdapter.HeaderBinder, RecyclerHelper.HelperListener {
  @BindView(R.id.fl_button_back) public UWImageButton mBackButton;
  @BindView(android.R.id.list) public RecyclerView mListView;
  @BindView(R.id.fl_next_button) public UWButton mNextButton;
  @BindView(R.id.fl_button_refresh) public UWImageButton mRefreshButton;
  @BindView(R.id.fl_progress_bar) public ProgressBar mProgressBar;

  /**
   * Row positions of the selected events, at most ten; they are boxed Integers, so removing one
   * has to go by value.
   */
  public List<Integer> selectedIndices = new ArrayList<>();

  public JsonArray events;
  public SectionedAdapter adapter;

  public static Fragment newInstance(int uniqueId) {
    Bundle bundle = new Bundle();
    bundle.putInt("uniqueId", uniqueId);

    Fragment fr = new UWFLEventsSelectionFragment();
    fr.setArguments(bundle);
    return fr;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutResId = R.layout.fragment_fl_events;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    if (PassportClient.getInstance().isFirstLaunch()) {
      mBackButton.setVisibility(View.GONE);
    }

    mListView.setLayoutManager(new LinearLayoutManager(getContext()));
    mListView.setHasFixedSize(true);

    // Registers this fragment as the helper's listener; onDestroyView detaches the helper from the
    // list again.
    RecyclerHelper.attach(mListView).listener = this;

    events = AppSession.getInstance().getEventList();

    // A null list shows the refresh button and hides the progress bar; an empty list matches
    // neither branch and leaves both buttons and the bar as the layout has them.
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
  public void onDestroyView() {
    RecyclerHelper.detach(mListView);
    super.onDestroyView();
  }

  @Override
  public void onFragmentResume() {
    events = AppSession.getInstance().getEventList();

    // The refresh callback also calls this, so it rereads AppSession rather than keeping the old
    // array; a null or empty list leaves the screen untouched.
    if (events != null && events.size() > 0) {

      if (mNextButton != null) {
        mNextButton.setEnabled(true);
      }

      if (mProgressBar != null) {
        mProgressBar.setVisibility(View.GONE);
      }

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

  @Override public int getItemCount(SectionedAdapter adapter, int section) {
    return events == null ? 0 : events.size();
  }

  @Override public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition positions) {

    Integer index = positions.row;

    TextView textView = (TextView) holder.findView(android.R.id.text1);

    if (textView == null) {
      return;
    }

    // Rows outside the array keep whatever text the recycled holder had, but their background is
    // still set below.
    if (positions.row >= 0 && positions.row < events.size()) {
      JsonValue item = events.get(positions.row);

      if (item.isObject()) {
        JsonObject event = item.asObject();
        textView.setText(event.get("name").asString());
      }
    }

    View view = holder.itemView;

    if (view != null && getActivity() != null) {

      // Both branches set a colour because holders are recycled; without the transparent reset, a
      // reused row would keep an earlier row's highlight.
      if (selectedIndices.contains(index)) {
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.levelColorPlatinum));
      } else {
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
      }
    }
  }

  @Override public void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition positions, View view) {
    if (getActivity() == null) {
      return;
    }

    // A tap on a selected row deselects it before the limit check, so a full set of ten can still
    // shrink; Integer.valueOf is needed because remove(int) would remove by list position instead.
    if (selectedIndices.contains(positions.row)) {
      // Removes the item.
      selectedIndices.remove(Integer.valueOf(positions.row));
      view.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
      return;
    }

    // Example: with rows 0 to 9 selected, tapping row 12 shows the alert and changes nothing,
    // while tapping row 3 still deselects it.
    if (selectedIndices.size() == 10) {
      String msg = getString(R.string.note_max_other_events_reached);
      if (getActivity() != null) {
        ((BaseActivity) getActivity()).showAlert(null, msg, null, null);
      }
      return;
    }

    view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.levelColorPlatinum));

    selectedIndices.add(positions.row);
  }

  public final void setupAdapter() {
    if (getContext() == null) {
      return;
    }

    // The adapter and divider are created only on the first call, and later calls just notify, so
    // dividers never stack up; the value 1 is DividerItemDecoration.VERTICAL.
    if (mListView.getAdapter() == null) {
      adapter =
          new SectionedAdapter(R.layout.lv_item_fl_event,
              new int[] { android.R.id.text1 },
              this,
              null);
      mListView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
      mListView.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @OnClick @Optional public void onNextClicked() {
    // With no row chosen, an alert is shown and nothing is stored or pushed.
    if (selectedIndices.size() == 0) {
      String msg = getString(R.string.note_no_event_selected);
      if (getActivity() != null) {
        ((BaseActivity) getActivity()).showAlert(null, msg, null, null);
      }
      return;
    }

    // Sorts the array index list in ascending order.
    Collections.sort(selectedIndices);
    // Generates the json array for selected events based on their index.

    JsonArray selected = new JsonArray();

    // Example: taps on rows 5, 2 and 7 are sorted to 2, 5, 7, so selectedEvents follows the list's
    // order, not the tap order.
    for (Integer indice : selectedIndices) {
      selected.add(events.get(indice));
    }

    // Stored even when navigator is null; the current event screen reads it as its picker rows.
    EventSelection.getInstance().selectedEvents = selected;

    if (navigator != null) {

      // A single event skips the current event screen and becomes the selected and active event
      // here; if that entry is not a JSON object, nothing is pushed.
      if (selectedIndices.size() == 1) {

        JsonValue item = events.get(selectedIndices.get(0));

        if (item.isObject()) {
          JsonObject event = item.asObject();
          EventSelection.getInstance().currentEvent = event;

          AppSession.getInstance().setSelectedEvent(event);
          AppSession.getInstance().setActiveEvent(event);

          navigator.pushFragment(UWFLPushSettingsFragment.newInstance(1),
              getString(R.string.title_fl_push),
              getString(R.string.fragment_title_fl_push),
              true);
        }
      } else {
        navigator.pushFragment(UWFLCurrentEventSelectionFragment.newInstance(1),
            getString(R.string.title_fl_main_event),
            getString(R.string.fragment_title_fl_main_event),
            true);
      }
    }
  }

  @OnClick @Optional public void onBackClicked() {
    if (navigator == null) {
      return;
    }

    // When nothing is left to pop, getActivity().finish() is called.
    if (!navigator.popFragment()) {
      if (getActivity() == null) {
        return;
      }

      getActivity().finish();
    }
  }

  @OnClick @Optional public void onRefreshClicked() {
    mProgressBar.setVisibility(View.VISIBLE);
    mRefreshButton.setVisibility(View.GONE);
    // The async load.
    AppDataStore.Callback callback = events -> {

      if (events != null && events.size() > 0) {
        // A new call will be made to show the new data.
        onFragmentResume();
      } else if (mRefreshButton != null && mProgressBar != null) {
        // The null checks cover a callback that arrives after the view fields were cleared.
        mRefreshButton.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
      }
    };
    AppDataHolder dataStore = AppDataStore.getInstance();
    dataStore.enqueue(new FetchRequest(dataStore, callback));
  }
}
