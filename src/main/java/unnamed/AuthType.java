package unnamed;

/** How a request's authorization header is set: BASIC (user and password) or CUSTOM (as given). */
public enum AuthType {
    BASIC,
    CUSTOM
}
