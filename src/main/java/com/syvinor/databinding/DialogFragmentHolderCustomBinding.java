/*
 * Binds the custom dialog fragment holder layout, which has a ConstraintLayout root. The layout
 * also has a container for a child fragment, a background image and an included toolbar. inflate
 * creates the tree from R.layout.dialog_fragment_holder_custom and passes its root to bind. bind
 * looks up the three children in order and wraps the toolbar view in its own AppBarDialogBinding.
 * It then builds the binding; if a lookup fails, it logs that id's resource name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentHolderCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialogChildFragmentContainer;

  @NonNull
  public final AppCompatImageView themeBackgroundImageView;

  /**
   * This is a nested binding for the included toolbar layout, not a view. Its views are reached
   * through this object's own fields.
   */
  @NonNull
  public final AppBarDialogBinding toolbar;

  private DialogFragmentHolderCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dialogChildFragmentContainer,
      @NonNull AppCompatImageView themeBackgroundImageView, @NonNull AppBarDialogBinding toolbar) {
    this.rootView = rootView;
    this.dialogChildFragmentContainer = dialogChildFragmentContainer;
    this.themeBackgroundImageView = themeBackgroundImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHolderCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHolderCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the root. Attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.dialog_fragment_holder_custom, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHolderCustomBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A failed check breaks out with id holding the failing id. Since the container is checked
    // first, it is the one reported if all three children are missing.
    missingId: {
      id = R.id.dialog_child_fragment_container;
      FrameLayout dialogChildFragmentContainer = (FrameLayout) CollectionUtils2.findViewById(id, rootView);
      if (dialogChildFragmentContainer == null) {
        break missingId;
      }

      id = R.id.theme_background_image_view;
      AppCompatImageView themeBackgroundImageView = (AppCompatImageView) CollectionUtils2.findViewById(id, rootView);
      if (themeBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, because this id marks the root of the included toolbar layout
      // rather than a widget used directly.
      View toolbar = CollectionUtils2.findViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to AppBarDialogBinding.bind. That class then looks up the
      // toolbar layout's own children.
      AppBarDialogBinding binding_toolbar = AppBarDialogBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only here, at construction. A root of another class
      // throws ClassCastException after all the lookups have run.
      return new DialogFragmentHolderCustomBinding((ConstraintLayout) rootView,
          dialogChildFragmentContainer, themeBackgroundImageView, binding_toolbar);
    }
    // Reports the failed id by resource name and returns null, so callers must check for null.
    UWLogger.error("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
