/*
 * Connects a UWRestoreFragment to its inflated view tree. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes the restore button's clicks to
 * onRequestPasswordClick through a debouncing listener. unbind reverses this by clearing the
 * fragment fields and the click listener. It works once per binding: a second call finds target
 * null and throws IllegalStateException.
 */
package com.syvinor.fragments.worldwide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWRestoreFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor, and unbind sets it to null and treats that
   * null as its already-unbound marker.
   */
  public UWRestoreFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own button field has
   * been cleared.
   */
  public View restoreButtonView;

  public UWRestoreFragment_ViewBinding(final UWRestoreFragment fragment, View source) {
    this.target = fragment;

    fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    fragment.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", ConstraintLayout.class);
    fragment.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.restore_email_address, "field 'mEmailTextField'", UWTextField.class);
    // The restore button is fetched once as a plain View and then cast, because the same view
    // fills mRestoreButton and also receives the listener. The description names both uses for the
    // error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.restore_button_restore, "field 'mRestoreButton' and method 'onRequestPasswordClick'");
    fragment.mRestoreButton = Utils.castView(view, R.id.restore_button_restore, "field 'mRestoreButton'", android.widget.Button.class);
    restoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRequestPasswordClick(v);
      }});
    fragment.mBackButton = Utils.findRequiredViewAsType(source, R.id.restore_button_back, "field 'mBackButton'", ImageButton.class);
    fragment.mJunkExplainTextView = Utils.findRequiredViewAsType(source, R.id.restore_email_junk_explain, "field 'mJunkExplainTextView'", AppCompatTextView.class);
    fragment.mRestoreTextView = Utils.findRequiredViewAsType(source, R.id.restore_email_success, "field 'mRestoreTextView'", AppCompatTextView.class);
    fragment.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.restore_email_error, "field 'mErrorTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UWRestoreFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mScrollView = null;
    target.mContentView = null;
    target.mEmailTextField = null;
    target.mRestoreButton = null;
    target.mBackButton = null;
    target.mJunkExplainTextView = null;
    target.mRestoreTextView = null;
    target.mErrorTextView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    restoreButtonView.setOnClickListener(null);
    restoreButtonView = null;
  }
}
