/*
 * Shows a bottom sheet listing the sets of one artist set group and opens the chosen set's detail
 * in the list fragment. The caller must assign setGroup and listFragment, because view setup, row
 * binding and taps read them without null checks. After the view is inflated and bound, a
 * one-section SectionedAdapter asks this fragment for the row count, each row's text and tap
 * handling. Once the view is laid out, the list height is set to fit its rows, up to a cap based
 * on the screen.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.R;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.objects.UWArtistSetGroup;

import unnamed.BundleUtils;
import unnamed.LayoutWaiter;
import com.syvinor.uwcore.adapters.SectionedAdapter;

import d.f.a.f.r.BaseBottomSheetFragment;

import java.text.ParseException;
import java.util.Date;

import k.b.a.v.DateTimeParseException;

public class UWLineupSetSelectSheetFragment extends BaseBottomSheetFragment implements SectionedAdapter.HeaderBinder, SectionedAdapter.ItemClickListener {
  @BindView(R.id.lineup_sheet_set_list)
  public RecyclerView mRecyclerView;

  @BindView(R.id.lineup_sheet_set_title)
  public TextView mTitleView;

  /**
   * Row i shows and opens getSets().get(i).
   */
  public UWArtistSetGroup setGroup;

  public UWLineupListFragment listFragment;

  public static UWLineupSetSelectSheetFragment newInstance(int uniqueId) {
    Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
    UWLineupSetSelectSheetFragment sheet = new UWLineupSetSelectSheetFragment();
    sheet.b1(args);
    return sheet;
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);
    r1(STYLE_NO_FRAME, R.style.AppTheme_Dialog_BottomSheet);
  }

  @Override
  public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_lineup_sheet_set_select, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition position) {
    TextView titleView = (TextView) holder.findViewById(R.id.lineup_set_title);

    // Rows past the end of the set list, or a holder without the title view, leave the row as it
    // was, and so do a null set or a null date below.
    if (titleView != null && position.row < setGroup.getSets().size()) {
      UWArtistSet artistSet = setGroup.getSets().get(position.row);
      if (artistSet == null) {
        return;
      }

      String dateString = artistSet.getDate();
      if (dateString == null) {
        return;
      }

      String title = artistSet.getStage();

      Date date;
      try {
        // The date is parsed with the pattern yyyy-MM-dd and its weekday text comes from the EEEE
        // pattern. If that gives Friday and the stage is Main, the title is "Friday - Main".
        date = d.f.a.e.e.q.e_2.B(dateString, "yyyy-MM-dd", null);
        if (date == null) {
          return;
        }
        String dateDetail = d.f.a.e.e.q.e_2.a1(date, "EEEE", null);
        title = String.format("%s - %s", dateDetail, title);
      } catch (ParseException | DateTimeParseException pe) {}

      titleView.setText(title);
    }
  }

  @Override
  public void P0(View view, Bundle savedInstanceState) {
    // The title is set before the V() check, so setGroup must already be assigned even when the
    // list setup is skipped.
    mTitleView.setText(setGroup.getName());

    if (V() == null) {
      return;
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(V(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);

    int dividerHeight = e0().getDimensionPixelSize(R.dimen.lv_divider_height);
    int dividerColor = b.i.f.ContextResources.b(V(), R.color.DividerColor);
    SectionedAdapter.DividerDecoration decoration = new SectionedAdapter.DividerDecoration(dividerHeight, dividerColor);
    mRecyclerView.addItemDecoration(decoration);

    int[] viewIds = new int[]{R.id.lineup_set_title};
    SectionedAdapter adapter = new SectionedAdapter(R.layout.lv_item_lu_set, viewIds, this, this);
    mRecyclerView.setAdapter(adapter);

    // With no R() there is no activity to read display metrics from, so height fitting is skipped
    // and the list keeps the height from its layout.
    if (R() == null) {
      return;
    }

    // Once laid out, size the RecyclerView to fit its rows.
    LayoutWaiter.Callback callback = () -> {
      Activity activity = R();
      Context context = V();
      Resources resources = e0();

      TypedValue typedValue = new TypedValue();
      DisplayMetrics displayMetrics = new DisplayMetrics();

      // listPreferredItemHeightSmall is resolved from the theme and turned into pixels with the
      // activity display's metrics, giving one row's height.
      context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeightSmall, typedValue, true);
      activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

      int offset = resources.getDimensionPixelSize(R.dimen.lineup_bottom_sheet_top_offset);
      // The int cast drops any fraction of a pixel before the multiply. For example, 30 sets at 48
      // px give 1440 px, and on a 1280 px screen with a 56 px offset that is capped to 1224 px.
      int maxHeight = setGroup.getSets().size() * (int) typedValue.getDimension(displayMetrics);

      // Ensure height does not exceed screen height.
      int screenHeight = resources.getDisplayMetrics().heightPixels;
      if (maxHeight > screenHeight - offset) {
        maxHeight = screenHeight - offset;
      }

      ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
      // The offset only lowers the cap. For example, 240 px of rows and a 56 px offset
      // give 240 px. A list taller than the screen ends at screen height minus offset.
      params.height = maxHeight;
      mRecyclerView.requestLayout();
    };

    LayoutWaiter layoutWaiter = new LayoutWaiter(view, callback);
    layoutWaiter.oneShot = true;
  }

  @Override
  public int getSectionCount(SectionedAdapter adapter) {
    // All sets sit in one section, so position.row indexes getSets() directly.
    return 1;
  }

  @Override
  public int getItemCount(SectionedAdapter adapter, int section) {
    return setGroup.getSets().size();
  }

  @Override
  public void onItemClicked(RecyclerView adapter, SectionedAdapter.ChildPosition position, View view) {
    // u1() runs before the bounds check, so it is called even for a row past the end of the list.
    u1();

    if (position.row >= setGroup.getSets().size()) {
      return;
    }

    UWArtistSet artistSet = setGroup.getSets().get(position.row);
    // listFragment must be assigned before any tap reaches this line.
    listFragment.openSetDetail(artistSet);
  }

}
