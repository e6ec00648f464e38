package unnamed;

/** The colour of a toolbar's back arrow. */
public enum BackButtonStyle {
    WHITE,
    BLACK
}
