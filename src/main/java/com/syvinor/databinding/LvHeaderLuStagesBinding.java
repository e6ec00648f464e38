/*
 * Wraps the lv_header_lu_stages layout, a ConstraintLayout root with two UWButtons, and exposes
 * them as typed fields. The inflate overloads inflate the layout detached, add it to the parent
 * when asked, and pass the root to bind. bind looks up the abc button and then the stages button,
 * and returns null after logging when either one is absent.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvHeaderLuStagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWButton headerSwapArtistAbcButton;

  @NonNull
  public final UWButton headerSwapArtistStagesButton;

  private LvHeaderLuStagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWButton headerSwapArtistAbcButton,
      @NonNull UWButton headerSwapArtistStagesButton) {
    this.rootView = rootView;
    this.headerSwapArtistAbcButton = headerSwapArtistAbcButton;
    this.headerSwapArtistStagesButton = headerSwapArtistStagesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeaderLuStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeaderLuStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. addView below attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lv_header_lu_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeaderLuStagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_swap_artist_abc_button;
      UWButton headerSwapArtistAbcButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistAbcButton == null) {
        break missingId;
      }

      // Reached only after the abc button was found, so the id at the break always names the first
      // absent button.
      id = R.id.header_swap_artist_stages_button;
      UWButton headerSwapArtistStagesButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistStagesButton == null) {
        break missingId;
      }

      return new LvHeaderLuStagesBinding((ConstraintLayout) rootView, headerSwapArtistAbcButton,
          headerSwapArtistStagesButton);
    }
    // The missing view's resource name is logged through UWLogger.error, and callers get null
    // rather than an exception.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
