package unnamed;

/** Kinds of alert buttons: the default action or the cancel action. */
public enum AlertActionStyle {
    DEFAULT,
    CANCEL
}
