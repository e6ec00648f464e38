// Stand-in for the push messaging SDK's in-app message store (inlined under a short name): keeps
// the messages in memory.
package unnamed;

import java.util.ArrayList;

public final class rf2 {
    public final ArrayList<ex3> messages = new ArrayList<>();

    public ArrayList<ex3> t() {
        return new ArrayList<>(messages);
    }

    public void z(ex3 message) {
        messages.remove(message);
    }
}
