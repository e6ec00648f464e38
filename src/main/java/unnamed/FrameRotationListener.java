package unnamed;

/**
 * A listener for timed rotation samples.
 */
public interface FrameRotationListener {

  /**
   * Called with the time and rotation values of a sample.
   */
  void onFrame(long timeUs, float[] rotation);

  /**
   * Called to reset the listener.
   */
  void onRelease();

}
