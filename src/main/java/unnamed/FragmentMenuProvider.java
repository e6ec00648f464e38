package unnamed;

/** A menu provider added by a fragment; its host prepares the menu. */
public final class FragmentMenuProvider implements MenuHostProvider {
    public final MenuHost host;

    public FragmentMenuProvider(MenuHost host) {
        this.host = host;
    }
}
