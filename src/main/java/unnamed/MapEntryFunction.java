/*
 * Two function constants that take a Map.Entry and return its key or its value; any other argument
 * type makes the cast throw ClassCastException.
 */
package unnamed;

import java.util.Map;

public enum MapEntryFunction implements r03 {
    KEY {
        @Override
        public Object apply(Object entry) {
            return ((Map.Entry<?, ?>) entry).getKey();
        }
    },
    VALUE {
        @Override
        public Object apply(Object entry) {
            return ((Map.Entry<?, ?>) entry).getValue();
        }
    };

    MapEntryFunction() {
    }

    @Override
    public abstract Object apply(Object entry);
}
