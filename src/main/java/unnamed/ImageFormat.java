package unnamed;

/**
 * Declaration order fixes the ordinals. Adding a constant shifts those declared after it.
 */
public enum ImageFormat {
    JPG,
    PNG;
}
