/*
 * Single-method contract for objects that perform setup through initialize.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
