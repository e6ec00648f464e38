package unnamed;

import android.view.View;

/**
 * Resumes the request while the view is attached and pauses it when the view is detached.
 */
public final class RequestAttachStateListener implements View.OnAttachStateChangeListener {
  public final RequestController requestTracker;

  public RequestAttachStateListener(RequestController requestTracker) {
    this.requestTracker = requestTracker;
  }

  /**
   * Attach and detach can alternate many times. Each event only forwards to the controller.
   */
  @Override
  public void onViewAttachedToWindow(View view) {
    requestTracker.resumeMyRequest();
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
    requestTracker.pauseMyRequest();
  }
}
