package unnamed;

/** The map's compass as its controller drives it. */
public abstract class CompassView {
    /** The controller the compass's clicks go to. */
    public CompassController controller;

    public abstract void setCompassAlpha(float alpha);
}
