/*
 * A single Function1 whose kind picks one of three behaviors over four captured objects, each cast
 * to the type that behavior expects. Kind 0 forwards them and the argument to
 * AnimationRunner.animate. Any kind other than 0 or 1 forwards them to
 * RequestBodyWriter.writeChunk, with the argument as a ByteBuffer. Kind 1 treats the argument as
 * MutablePreferences and records the second object as the current key: it adds the key to the set
 * under the fourth object and keeps a running count.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.ktor.client.request.HttpRequestData;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;

public final class RoutedFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public RoutedFunction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return AnimationRunner.animate((AnimationController) this.first, (AnimationSpec) this.second,
                        (Function1) this.third, (AnimationState) this.fourth, (AnimationFrame) argument);
            case 1:
                {
                    KeyTracker keyTracker = (KeyTracker) this.first;
                    String key = (String) this.second;
                    String value = (String) this.third;
                    PreferenceKey setKey = (PreferenceKey) this.fourth;
                    MutablePreferences mutablePreferences = (MutablePreferences) argument;
                    Long zero = 0L;
                    // When the key is already current, the count is untouched. The key is re-added
                    // to the set only when its stored PreferenceKey name differs from the third
                    // object.
                    if (((String) CertificateCleaner.get(mutablePreferences, KeyTracker.CURRENT_KEY, "")).equals(key)) {
                        PreferenceKey existingKey = keyTracker.findKey(mutablePreferences, key);
                        if (existingKey != null && !existingKey.name.equals(value)) {
                            synchronized (keyTracker) {
                                keyTracker.removeKey(mutablePreferences, key);
                                // A copy of the stored set is modified and written back, so the
                                // previously stored set object is not mutated.
                                HashSet hashSet = new HashSet<>((Collection) CertificateCleaner.get(mutablePreferences, setKey, new HashSet<>()));
                                hashSet.add(key);
                                mutablePreferences.set(setKey, hashSet);
                            }
                        }
                    } else {
                        PreferenceKey countKey = KeyTracker.COUNT_KEY;
                        long count = (Long) CertificateCleaner.get(mutablePreferences, countKey, zero);
                        // at the limit, the lexicographically smallest stored value is dropped first
                        if (count + 1L == 30L) {
                            synchronized (keyTracker) {
                                // The count is re-read under the lock instead of reusing the value
                                // read before locking.
                                long currentCount = (Long) CertificateCleaner.get(mutablePreferences, countKey, zero);
                                String smallestKeyName = "";
                                Set smallestSet = new HashSet<>();
                                String smallest = null;
                                for (Map.Entry entry : (Set<Map.Entry>) mutablePreferences.asMap().entrySet()) {
                                    if (entry.getValue() instanceof Set) {
                                        Set entryValues = (Set) entry.getValue();
                                        for (String candidate : (Set<String>) entryValues) {
                                            // Only a strictly smaller candidate replaces the
                                            // current one, so among equal strings the first one
                                            // met wins.
                                            if (smallest != null && smallest.compareTo(candidate) <= 0) {
                                                continue;
                                            }
                                            smallestKeyName = ((PreferenceKey) entry.getKey()).name;
                                            smallest = candidate;
                                            smallestSet = entryValues;
                                        }
                                    }
                                }
                                // If no set-valued entry exists, smallest stays null and the
                                // initial name and empty set are written back.
                                HashSet remaining = new HashSet<>(smallestSet);
                                remaining.remove(smallest);
                                mutablePreferences.set(new PreferenceKey(smallestKeyName), remaining);
                                count = currentCount - 1L;
                                mutablePreferences.put(KeyTracker.COUNT_KEY, count);
                            }
                        }
                        HashSet hashSet = new HashSet<>((Collection) CertificateCleaner.get(mutablePreferences, setKey, new HashSet<>()));
                        hashSet.add(key);
                        mutablePreferences.set(setKey, hashSet);
                        // count here is either the value read above or the decremented one after
                        // eviction, and it is increased by one.
                        mutablePreferences.put(KeyTracker.COUNT_KEY, count + 1L);
                        mutablePreferences.put(KeyTracker.CURRENT_KEY, key);
                    }
                    return null;
                }
            default:
                return RequestBodyWriter.writeChunk((BodyChannelSource) this.first, (ChannelScope) this.second,
                        (HttpRequestData) this.third, (CoroutineContext) this.fourth, (ByteBuffer) argument);
        }
    }
}
