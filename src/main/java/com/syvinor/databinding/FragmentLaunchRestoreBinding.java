/*
 * Builds a typed view holder for the R.layout.fragment_launch_restore view tree. Both inflate
 * overloads inflate without attaching, attach by hand if asked, and hand the root to bind. bind
 * fetches each required child by ID through CollectionUtils2.findChild, in the order the
 * constructor takes them, and builds the binding only when all are present. At the first null it
 * logs the missing resource name and returns null, so fields are never partly set.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentLaunchRestoreBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by a lookup under R.id.content, unlike the private root field, which is the view passed
   * to bind itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final UWImageButton restoreButtonBack;

  @NonNull
  public final Button restoreButtonRestore;

  @NonNull
  public final UWTextField restoreEmailAddress;

  @NonNull
  public final LinearLayout restoreEmailContainer;

  /**
   * Among the AppCompatTextView fields, this one is looked up first, so it is the one reported if
   * all of them are absent.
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
  public final AppCompatImageView restoreTopLogo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Four parameters share the type AppCompatTextView, so their order in bind's constructor call
   * must match this list exactly; a swap compiles but binds the wrong text views.
   */
  private FragmentLaunchRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull UWImageButton restoreButtonBack,
      @NonNull Button restoreButtonRestore, @NonNull UWTextField restoreEmailAddress,
      @NonNull LinearLayout restoreEmailContainer, @NonNull AppCompatTextView restoreEmailError,
      @NonNull AppCompatTextView restoreEmailExplain,
      @NonNull AppCompatTextView restoreEmailJunkExplain,
      @NonNull AppCompatTextView restoreEmailSuccess, @NonNull AppCompatImageView restoreTopLogo,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.restoreButtonBack = restoreButtonBack;
    this.restoreButtonRestore = restoreButtonRestore;
    this.restoreEmailAddress = restoreEmailAddress;
    this.restoreEmailContainer = restoreEmailContainer;
    this.restoreEmailError = restoreEmailError;
    this.restoreEmailExplain = restoreEmailExplain;
    this.restoreEmailJunkExplain = restoreEmailJunkExplain;
    this.restoreEmailSuccess = restoreEmailSuccess;
    this.restoreTopLogo = restoreTopLogo;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left out of inflate and done with addView afterwards. parent must be non-null
   * when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static FragmentLaunchRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_launch_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any null from bind passes straight through to the caller.
    return bind(root);
  }

  @Nullable
  public static FragmentLaunchRestoreBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // First lookup; if content is absent, no other child is searched for and the log names
      // content.
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) CollectionUtils2.findChild(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.restore_button_back;
      UWImageButton restoreButtonBack = (UWImageButton) CollectionUtils2.findChild(id, rootView);
      if (restoreButtonBack == null) {
        break missingId;
      }

      id = R.id.restore_button_restore;
      Button restoreButtonRestore = (Button) CollectionUtils2.findChild(id, rootView);
      if (restoreButtonRestore == null) {
        break missingId;
      }

      id = R.id.restore_email_address;
      UWTextField restoreEmailAddress = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (restoreEmailAddress == null) {
        break missingId;
      }

      id = R.id.restore_email_container;
      LinearLayout restoreEmailContainer = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (restoreEmailContainer == null) {
        break missingId;
      }

      id = R.id.restore_email_error;
      AppCompatTextView restoreEmailError = (AppCompatTextView) CollectionUtils2.findChild(id, rootView);
      if (restoreEmailError == null) {
        break missingId;
      }

      id = R.id.restore_email_explain;
      AppCompatTextView restoreEmailExplain = (AppCompatTextView) CollectionUtils2.findChild(id, rootView);
      if (restoreEmailExplain == null) {
        break missingId;
      }

      id = R.id.restore_email_junk_explain;
      AppCompatTextView restoreEmailJunkExplain = (AppCompatTextView) CollectionUtils2.findChild(id, rootView);
      if (restoreEmailJunkExplain == null) {
        break missingId;
      }

      id = R.id.restore_email_success;
      AppCompatTextView restoreEmailSuccess = (AppCompatTextView) CollectionUtils2.findChild(id, rootView);
      if (restoreEmailSuccess == null) {
        break missingId;
      }

      id = R.id.restore_top_logo;
      AppCompatImageView restoreTopLogo = (AppCompatImageView) CollectionUtils2.findChild(id, rootView);
      if (restoreTopLogo == null) {
        break missingId;
      }

      // Last lookup. Worked case: if scrollView is absent, every earlier lookup has already
      // passed, id holds R.id.scrollView, and control jumps past the constructor to the logging
      // code.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) CollectionUtils2.findChild(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException instead of
      // returning null.
      return new FragmentLaunchRestoreBinding((ConstraintLayout) rootView, content,
          restoreButtonBack, restoreButtonRestore, restoreEmailAddress, restoreEmailContainer,
          restoreEmailError, restoreEmailExplain, restoreEmailJunkExplain, restoreEmailSuccess,
          restoreTopLogo, scrollView);
    }
    // getResourceName expands the numeric ID into its full name of the form package:type/entry for
    // the log message.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    // Callers must test for null before using any field.
    return null;
  }
}
