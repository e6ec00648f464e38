/*
 * Wraps the lv_header_lu_date layout, a LinearLayout root with two AppCompatTextViews for a date
 * and a day, and exposes them as typed fields. inflate inflates the layout, adds it to the parent
 * when asked, and hands the root to bind. bind finds both text views, or logs the first missing id
 * and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvHeaderLuDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lvHeaderDate;

  @NonNull
  public final AppCompatTextView lvHeaderDay;

  private LvHeaderLuDateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lvHeaderDate, @NonNull AppCompatTextView lvHeaderDay) {
    this.rootView = rootView;
    this.lvHeaderDate = lvHeaderDate;
    this.lvHeaderDay = lvHeaderDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeaderLuDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeaderLuDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the value passed to bind even when a parent is
    // given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_header_lu_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeaderLuDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_header_date;
      AppCompatTextView lvHeaderDate = CollectionUtils2.findChildViewById(id, rootView);
      if (lvHeaderDate == null) {
        break missingId;
      }

      // Checked only once lv_header_date has been found, so a layout missing both views reports
      // lv_header_date.
      id = R.id.lv_header_day;
      AppCompatTextView lvHeaderDay = CollectionUtils2.findChildViewById(id, rootView);
      if (lvHeaderDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LvHeaderLuDateBinding((LinearLayout) rootView, lvHeaderDate, lvHeaderDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
