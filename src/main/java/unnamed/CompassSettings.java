package unnamed;

/** Map compass settings: the opacity the compass is shown at. */
public final class CompassSettings {
    public float opacity = 1f;
    /** A disabled compass ignores clicks. */
    public boolean enabled = true;
}
