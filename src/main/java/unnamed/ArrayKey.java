/*
 * A value key made of an argument array, a serializable key and a tag, whose equality and hash
 * compare the array by content.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ArrayKey {
        public final Object[] args;

        public final Object key;

        public final String tag;

        public ArrayKey(Object[] args, Serializable key, String tag) {
            this.args = args;
            this.key = key;
            this.tag = tag;
        }


	    @Override
	    public boolean equals(Object object) {
		    if (this == object)
			    return true;

		    if (object == null || !ArrayKey.class.equals(object.getClass()))
			    return false;

		    ArrayKey other = (ArrayKey)object;
		    // Arrays.equals compares elements, so keys built from distinct arrays with equal
		    // contents are equal. A null tag or key is allowed on either side.
		    boolean check = Intrinsics.areEqual(other.tag, tag) && Arrays.equals(other.args, args)&& Intrinsics.areEqual(other.key, key);
		    if (check)
			    return true;

		    return false;
	    }


	    @Override
		    public int hashCode() {
		    int argsCode = Arrays.hashCode(args);
		    int strCode = tag != null ? tag.hashCode() : 0;
		    int keyCode = key != null ? key.hashCode() : 0;
		    // Folds the three hashes with factor 31. For example, argsCode 1, strCode 2 and
		    // keyCode 3 give 31*(31*1+2)+3 = 1026.
		    return 31 * (31 * argsCode + strCode) + keyCode;
	    }
    }
