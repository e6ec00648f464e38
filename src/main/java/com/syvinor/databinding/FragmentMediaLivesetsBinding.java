/*
 * Wraps the livesets layout, giving callers its RecyclerView, a header decoration view and a
 * nested binding for an included header layout. inflate creates the view tree and calls bind,
 * which finds each child by id, wraps the include in its own binding, and only then builds this
 * object. The nested binding is bound from the same inflated tree.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentMediaLivesetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a binding of the included header layout rather than the raw view, so callers reach the
   * include's children through its fields.
   */
  @NonNull
  public final LvHeaderLsSwapperBinding listHeaderInclude;

  @NonNull
  public final UWHeaderDecoration listHeaderView;

  private FragmentMediaLivesetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull LvHeaderLsSwapperBinding listHeaderInclude,
      @NonNull UWHeaderDecoration listHeaderView) {
    this.rootView = rootView;
    this.list = list;
    this.listHeaderInclude = listHeaderInclude;
    this.listHeaderView = listHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaLivesetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaLivesetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media_livesets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaLivesetsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) ViewFinder.findChild(android.R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_header_include;
      // The include is looked up as a plain View because it is passed on to
      // LvHeaderLsSwapperBinding.bind rather than being cast here.
      View listHeaderInclude = ViewFinder.findChild(id, rootView);
      if (listHeaderInclude == null) {
        break missingId;
      }
      // The nested bind runs before list_header_view is looked up, so the include is already
      // wrapped even when that later lookup breaks out.
      LvHeaderLsSwapperBinding binding_listHeaderInclude = LvHeaderLsSwapperBinding.bind(listHeaderInclude);

      id = R.id.list_header_view;
      UWHeaderDecoration listHeaderView = (UWHeaderDecoration) ViewFinder.findChild(id, rootView);
      if (listHeaderView == null) {
        break missingId;
      }

      return new FragmentMediaLivesetsBinding((ConstraintLayout) rootView, list,
          binding_listHeaderInclude, listHeaderView);
    }
    // If the include is the missing child, id holds R.id.list_header_include and that name is
    // reported; a child missing inside the include is handled by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
