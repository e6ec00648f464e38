/*
 * Three input modes, whose entries are built once from values() and shared through getEntries.
 */
package unnamed;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput;

    private static final TypedList $ENTRIES = EnumEntriesFactory.createEntries(values());

    public static TypedList getEntries() {
        return $ENTRIES;
    }
}
