package unnamed;

/** Holds the map compass and its settings; the fade animation sets the compass alpha. */
public final class CompassController {
    public CompassSettings settings = new CompassSettings();
    public CompassView compassView;
}
