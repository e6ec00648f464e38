package com.syvinor.fragments.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.kit.data.AppDataStore;
import app.kit.data.AppSession;
import app.kit.data.EventSelection;
import app.kit.data.SessionPrefs;
import app.kit.ui.base.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.picker.UWExtendedPickerView;
import com.syvinor.uwcore.ui.picker.internal.UWLinkedRecylerView;

import d.b.a.b_2;
import d.b.a.f_2;
import d.b.a.i_2;

import java.util.Map;

/**
 * Lets the user pick the main event among the selected events.
 */

public class UWFLCurrentEventSelectionFragment
    extends BaseFragment
    implements UWExtendedPickerView.DataSource {
  @BindView public UWExtendedPickerView mPickerView;
  @BindView public UWButton mNextButton;

  public b_2 events;

  public static Fragment newInstance(int uniqueId) {
    Bundle bundle = new Bundle();
    bundle.putInt("uniqueId", uniqueId);

    Fragment fr = new UWFLCurrentEventSelectionFragment();
    fr.b1(bundle);
    return fr;
  }

  @Override public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutResId = R.layout.fragment_fl_current_event;
    return super.y0(inflater, container, savedInstanceState);
  }

  @Override public void P0(View view, Bundle savedInstanceState) {
    // Must be read before setDataSource, so the picker sees the events chosen on the previous
    // screen.
    events = EventSelection.getInstance().selectedEvents;
    mPickerView.setDataSource(this);

    // Updates all tables to show the items.
    for (Map<String, View> wrapper : mPickerView.tables.values()) {
      // Entries without a middle table are skipped.
      if (wrapper.get("middleTableView") == null) {
        continue;
      }

      UWLinkedRecylerView childTable = (UWLinkedRecylerView) wrapper.get("middleTableView");

      if (childTable != null && childTable.getAdapter() != null) {
        childTable.getAdapter().a.b();

        for (RecyclerView grandChildTable : childTable.linkedTables.values()) {

          if (grandChildTable.getAdapter() == null) {
            break;
          }

          grandChildTable.getAdapter().a.b();
        }
      }
    }
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);
  }

  @Override
  public void onFragmentResume() {

  }

  @Override
  public void onFragmentPause() {

  }

  @OnClick
  public void onBackClicked() {
    if (navigator == null) {
      return;
    }

    navigator.popFragment();
  }


  @OnClick
  public void onNextClicked() {
    // -1 means nothing is picked. Then the click does nothing, not even navigate.
    int eventIndex = mPickerView.getCurrentSelectedIndex();

    if (eventIndex != -1 && navigator != null) {

      i_2 item = events.get(eventIndex);

      // A non-object item still navigates on, but leaves mainEvent and the session unchanged.
      if (item.isObject()) {
        f_2 event = item.asObject();

        EventSelection.getInstance().mainEvent = event;


        AppSession.getInstance().setSelectedEvent(event);

        AppSession.getInstance().setActiveEvent(event);


        final SessionPrefs session = AppSession.getInstance();
        // The event config is replaced only when code is a string. Otherwise the session keeps its
        // previous config.
        if (event.get("code") != null
            && event.get("code").isString()) {
          session.setEventConfig(
              AppDataStore.getInstance().getEventConfig(event.get("code").asString()));
        }
      }

      navigator.pushFragment(UWFLPushSettingsFragment.newInstance(1),
          h0(R.string.title_fl_push),
          h0(R.string.fragment_title_fl_push),
          true);
    }
  }
}
