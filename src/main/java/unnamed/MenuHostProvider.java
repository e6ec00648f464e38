package unnamed;

/** Something that adds items to a menu host. */
public interface MenuHostProvider {
}
