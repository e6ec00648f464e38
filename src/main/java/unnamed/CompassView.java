package unnamed;

/** The map's compass as its controller drives it. */
public interface CompassView {
    void setCompassAlpha(float alpha);
}
