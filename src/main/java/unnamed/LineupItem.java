package unnamed;

/**
 * An entry of the line-up lists: a single set or a group of sets shown under one name.
 */
public interface LineupItem {
    String getName();
}
