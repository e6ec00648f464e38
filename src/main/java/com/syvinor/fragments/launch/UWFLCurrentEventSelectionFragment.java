/*
 * Second launch step, used when several events were chosen. It shows the events that the events
 * selection screen stored in EventSelection.selectedEvents in a picker, and lets the user pick one
 * as the current event. onViewCreated reads that array, makes this fragment the picker's data
 * source and refreshes every picker table. onNextClicked stores the chosen event in EventSelection
 * and AppSession and loads its configuration when it has a string code. It then moves on to the
 * push settings screen.
 */
package com.syvinor.fragments.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppDataStore;
import unnamed.AppSession;
import unnamed.EventSelection;
import unnamed.ExtendedPickerDataSource;
import com.syvinor.uwcore.fragments.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.picker.UWExtendedPickerView;
import com.syvinor.uwcore.ui.picker.internal.UWLinkedRecylerView;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.Map;

/**
 * Lets the user pick the main event among the selected events.
 */

public class UWFLCurrentEventSelectionFragment
    extends BaseFragment
    implements ExtendedPickerDataSource {
  @BindView(R.id.fl_event_selector) public UWExtendedPickerView mPickerView;
  @BindView(R.id.fl_next_button) public UWButton mNextButton;

  public JsonArray events;

  public static Fragment newInstance(int uniqueId) {
    Bundle bundle = new Bundle();
    bundle.putInt("uniqueId", uniqueId);

    Fragment fr = new UWFLCurrentEventSelectionFragment();
    fr.setArguments(bundle);
    return fr;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutResId = R.layout.fragment_fl_current_event;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // The array is read again each time the view is created, so coming back to this screen picks
    // up a changed selection.
    events = EventSelection.getInstance().selectedEvents;
    mPickerView.setDataSource(this);

    // Updates all tables to show the items.
    for (Map<String, View> wrapper : mPickerView.componentViews.values()) {
      // Only wrappers holding a middleTableView are refreshed, together with their linked tables;
      // any table without an adapter is skipped.
      if (wrapper.get("middleTableView") == null) {
        continue;
      }

      UWLinkedRecylerView childTable = (UWLinkedRecylerView) wrapper.get("middleTableView");

      if (childTable != null && childTable.getAdapter() != null) {
        childTable.getAdapter().notifyDataSetChanged();

        for (RecyclerView grandChildTable : (Iterable<RecyclerView>) childTable.linkedViews.values()) {

          if (grandChildTable.getAdapter() == null) {
            continue;
          }

          grandChildTable.getAdapter().notifyDataSetChanged();
        }
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onFragmentResume() {

  }

  @Override
  public void onFragmentPause() {

  }

  @Override
  public int getRowCount(UWExtendedPickerView picker, int component) {
    // The component argument is ignored, so every picker column shows the same list; a null array
    // gives zero rows.
    return events == null ? 0 : events.size();
  }

  @Override
  public String getRowTitle(UWExtendedPickerView picker, int component, int row) {
    JsonValue item = events.get(row);
    // Entries that are not objects, and objects without a name, get an empty title.
    return item.isObject() ? item.asObject().getString("name", "") : "";
  }

  /**
   * The annotation carries no id; the generated binding class wires this method to fl_button_back.
   */
  @OnClick
  public void onBackClicked() {
    if (navigator == null) {
      return;
    }

    navigator.popFragment();
  }


  @OnClick
  public void onNextClicked() {
    int eventIndex = mPickerView.getCurrentSelectedIndex();

    // An index of -1 means the picker has no selection, and then the tap does nothing.
    if (eventIndex != -1 && navigator != null) {

      JsonValue item = events.get(eventIndex);

      if (item.isObject()) {
        JsonObject event = item.asObject();

        EventSelection.getInstance().currentEvent = event;


        AppSession.getInstance().setSelectedEvent(event);

        AppSession.getInstance().setActiveEvent(event);


        final AppSession session = AppSession.getInstance();
        // The event configuration is replaced only when code is a string; otherwise this code
        // leaves the session's config unchanged.
        if (event.get("code") != null
            && event.get("code").isString()) {
          session.setEventConfig(
              AppDataStore.getInstance().getEventConfig(event.get("code").asString()));
        }
      }

      // The push happens even when the chosen entry is not a JSON object, and in that case no
      // event is stored.
      navigator.pushFragment(UWFLPushSettingsFragment.newInstance(1),
          getString(R.string.title_fl_push),
          getString(R.string.fragment_title_fl_push),
          true);
    }
  }
}
