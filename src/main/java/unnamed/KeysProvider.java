/*
 * A no-argument function that reads the picker from the child state and the config from the host,
 * requiring both non-null, and returns null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.util.Set;

public final class KeysProvider extends Lambda implements Function0 {
    final ChildState state;
    final KeysHost host;

    public KeysProvider(ChildState state, KeysHost host) {
        super(0);
        this.state = state;
        this.host = host;
    }

    @Override
    public final Set<String> invoke() {
        ListPickerController picker = this.state.components.picker;
        PickerConfig config = this.host.settings.config;
        // getClass() throws NullPointerException if either value is null.
        picker.getClass();
        config.getClass();

        return null;
    }
}
