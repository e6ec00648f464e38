package unnamed;

/**
 * An entry of a content list the backend serves; the screens read it through its completion.
 */
public class LineupEntry {
}
