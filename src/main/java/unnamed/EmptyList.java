package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Kotlin's shared empty list under the name the files use.
 */
public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
