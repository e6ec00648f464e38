/*
 * Adapts a contextual action mode to an ActionBarContextView. Title, subtitle, custom view and
 * title-optional state are read from and written to that view, while lifecycle events go to the
 * stored callback. A menu change re-runs the callback's prepare step and then asks the view's
 * overflow presenter to show its menu, and item selection is forwarded to the callback's inner
 * handler. finish runs the destroy callback once, guarded by the finished flag. The public fields
 * must be set before any method is called, because only the custom view reference and the
 * presenter are checked for null.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuPresenterCallback {

  public ActionModeCallback   callback;
  public Context             context;
  public ActionBarContextView contextView;
  public ModeMenu          menu;
  /**
   * Set by finish so that onDestroyActionMode runs at most once, however often finish is called.
   */
  public boolean finished;
  /**
   * Held weakly, so getCustomView can return null once the view is collected, even after
   * setCustomView gave it one.
   */
  public WeakReference customViewRef;

  @Override
  public void onMenuModeChange(ModeMenu builder) {
    // Re-runs onPrepareActionMode so the callback can update the changed menu before the overflow
    // is shown; with no presenter only this step happens.
    invalidate();
    OverflowMenuPresenter presenter = this.contextView.mActionMenuPresenter;
    if (presenter != null)
    {
      presenter.showOverflowMenu();
    }
  }

  @Override
  public void finish() {
    if (this.finished)
    {
      return;
    }
    this.finished = true;
    this.callback.onDestroyActionMode(this);
  }

  @Override
  public View getCustomView() {
    return this.customViewRef != null ? (View)this.customViewRef.get() : null;
  }

  @Override
  public ModeMenu getMenu() {
    return this.menu;
  }

  @Override
  public MenuInflater getMenuInflater() {
    // A new inflater is made on each call, bound to the context view's context rather than the
    // stored context field.
    return new ModeMenuInflater(this.contextView.getContext());
  }

  @Override
  public CharSequence getSubtitle()
  {
    return this.contextView.getSubtitle();
  }

  @Override
  public CharSequence getTitle()
  {
    return this.contextView.getTitle();
  }

  @Override
  public void invalidate()
  {
    this.callback.onPrepareActionMode(this, this.menu);
  }

  @Override
  public boolean isTitleOptional()
  {
    return this.contextView.mTitleOptional;
  }

  @Override
  public boolean onMenuItemSelected(ModeMenu menuBuilder, MenuItem item) {
    // Selection goes to the callback's callbacks object, which must be an ActionModeCallbackImpl
    // or the cast throws ClassCastException.
    return ((ActionModeCallbackImpl)this.callback.callbacks).onActionItemClicked(this, item);
  }

  @Override
  public void setCustomView(View customView)
  {
    this.contextView.setCustomView(customView);
    // A null view clears the reference so that getCustomView returns null.
    this.customViewRef = customView != null ? new WeakReference(customView) : null;
  }

  @Override
  public void setSubtitleRes(int subtitleRes)
  {
    // Resolves the string through the stored context and then goes through setSubtitle, so both
    // setters end at the context view.
    this.setSubtitle(this.context.getString(subtitleRes));
  }

  @Override
  public void setSubtitle( CharSequence subtitle)
  {
    this.contextView.setSubtitle(subtitle);
  }

  @Override
  public void setTitleRes(int titleRes)
  {
    this.setTitle(this.context.getString(titleRes));
  }

  @Override
  public void setTitle(CharSequence title)
  {
    this.contextView.setTitle(title);
  }

  @Override
  public void setTitleOptional(boolean titleOptional)
  {
    // The inherited hint field is kept here, while isTitleOptional reads back the context view's
    // own flag.
    this.titleOptionalHint = titleOptional;
    this.contextView.setTitleOptional(titleOptional);
  }
}
