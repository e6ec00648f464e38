/*
 * Empty abstract class that implements Loadable and adds no members of its own.
 */
package unnamed;

public abstract class BaseLoadable implements Loadable {
}
