/*
 * Serializable identity holding an id, a hash of that id computed at construction, and extra
 * string pairs.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public class TaggedIdentity implements Serializable {

    private String mId;
    private String mUniqueId;
    private Map<String, String> mExtras;

    public TaggedIdentity(final String id, final Map<String, String> extras) {
        mId = id;
        mUniqueId = HashHelper.hash(id);
        mExtras = extras;
    }

    /**
     * Compares only the hashes, ignoring letter case; ids and extras are not compared. A null
     * argument throws NullPointerException.
     */
    public boolean compare(TaggedIdentity identity) {
        return mUniqueId.equalsIgnoreCase(identity.getUniqueId());
    }

    public Map<String, String> getExtras() {
        return mExtras;
    }

    public String getId() {
        return mId;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    @Override
    public String toString() {
        // The unique id is left out of this text.
        return "[" + TaggedIdentity.class.getSimpleName() + "]\n" +
                "\t ID: " + mId + "\n" +
                "\t Extras: " + mExtras;
    }
}
