package unnamed;

/** The camera properties a camera animation moves. */
public enum PropertyType {
    CENTER,
    ZOOM,
    BEARING,
    PITCH,
    PADDING
}
