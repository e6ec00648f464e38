package unnamed;

/** A host whose menu providers prepare its menu. */
public interface MenuHost {
    void prepareMenu(MenuModel menu);
}
