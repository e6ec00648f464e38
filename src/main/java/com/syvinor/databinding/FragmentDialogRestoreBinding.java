/*
 * Gathers the views of the restore dialog layout, a ConstraintLayout root holding an email field,
 * a button and several message texts, into the final fields of one object. The inflate overloads
 * build the tree from R.layout.fragment_dialog_restore and pass it to bind. bind looks up nine
 * children by id in field order and passes them to the private constructor only if none is
 * missing. The scrollView here is a child found by id, not the root itself.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.ErrorHandler;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentDialogRestoreBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final UWButton restoreButtonRestore;

  @NonNull
  public final UWTextField restoreEmailAddress;

  @NonNull
  public final LinearLayout restoreEmailContainer;

  /**
   * The error, explain, junk-explain and success texts are four AppCompatTextViews of one type.
   * Only their ids and parameter positions tell them apart, so the constructor argument order in
   * bind must stay aligned with this list.
   */
  @NonNull
  public final AppCompatTextView restoreEmailError;

  @NonNull
  public final AppCompatTextView restoreEmailExplain;

  @NonNull
  public final AppCompatTextView restoreEmailJunkExplain;

  @NonNull
  public final AppCompatTextView restoreEmailSuccess;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, once all nine lookups have returned views.
   */
  private FragmentDialogRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull UWButton restoreButtonRestore,
      @NonNull UWTextField restoreEmailAddress, @NonNull LinearLayout restoreEmailContainer,
      @NonNull AppCompatTextView restoreEmailError, @NonNull AppCompatTextView restoreEmailExplain,
      @NonNull AppCompatTextView restoreEmailJunkExplain,
      @NonNull AppCompatTextView restoreEmailSuccess, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.restoreButtonRestore = restoreButtonRestore;
    this.restoreEmailAddress = restoreEmailAddress;
    this.restoreEmailContainer = restoreEmailContainer;
    this.restoreEmailError = restoreEmailError;
    this.restoreEmailExplain = restoreEmailExplain;
    this.restoreEmailJunkExplain = restoreEmailJunkExplain;
    this.restoreEmailSuccess = restoreEmailSuccess;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is left detached and without container
   * layout params.
   */
  @NonNull
  public static FragmentDialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The view is then added
    // manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRestoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // The first null lookup breaks out with id still naming that view. For example, if
    // restore_email_error is absent, the four lookups before it succeed and the message names
    // restore_email_error.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (content == null) {
        break missingId;
      }
      id = R.id.restore_button_restore;
      UWButton restoreButtonRestore = (UWButton) ViewFinder.find(id, rootView);
      if (restoreButtonRestore == null) {
        break missingId;
      }
      id = R.id.restore_email_address;
      UWTextField restoreEmailAddress = (UWTextField) ViewFinder.find(id, rootView);
      if (restoreEmailAddress == null) {
        break missingId;
      }
      id = R.id.restore_email_container;
      LinearLayout restoreEmailContainer = (LinearLayout) ViewFinder.find(id, rootView);
      if (restoreEmailContainer == null) {
        break missingId;
      }
      id = R.id.restore_email_error;
      AppCompatTextView restoreEmailError = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (restoreEmailError == null) {
        break missingId;
      }
      id = R.id.restore_email_explain;
      AppCompatTextView restoreEmailExplain = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (restoreEmailExplain == null) {
        break missingId;
      }
      id = R.id.restore_email_junk_explain;
      AppCompatTextView restoreEmailJunkExplain = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (restoreEmailJunkExplain == null) {
        break missingId;
      }
      id = R.id.restore_email_success;
      AppCompatTextView restoreEmailSuccess = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (restoreEmailSuccess == null) {
        break missingId;
      }
      // Unlike the root, this ScrollView must exist as a descendant with this id.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.find(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentDialogRestoreBinding((ConstraintLayout) rootView, content,
          restoreButtonRestore, restoreEmailAddress, restoreEmailContainer, restoreEmailError,
          restoreEmailExplain, restoreEmailJunkExplain, restoreEmailSuccess, scrollView);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name for the
    // message.
    ErrorHandler.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
