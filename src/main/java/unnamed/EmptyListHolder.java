package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Kotlin's shared empty list under the name the files use.
 */
public final class EmptyListHolder {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyListHolder() {
    }
}
