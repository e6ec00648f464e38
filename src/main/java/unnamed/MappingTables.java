/*
 * At class load, builds the mappings for the DEFAULT category through DatabaseHolder and copies
 * their forward and reverse maps into local hash maps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class MappingTables {
  public static final int DEFAULT_VALUE;

  public MappingTables() {}

  static {
    DEFAULT_VALUE = 0;
    // Runs once, when the class is first initialized.
    MappingPair view = DatabaseHolder.buildMappings(Collections.singleton(Category.DEFAULT));
    // The copies are built but not kept.
    HashMap forward = new HashMap<>();
    HashMap reverse = new HashMap<>();
    forward.putAll(view.forward);
    reverse.putAll(view.reverse);
  }
}
