/*
 * Deduplicates events for the whole process through the Holder singleton. Each key is a list, and
 * HashSet.add returns false when an equal list is already present. So allow and allowPair return
 * true only the first time a given key is seen.
 */
package alsaLix;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lets an event through unless the same one (name and data) already went.
 */
class EventFilter {

    private final Set<List<Object>> sent = new HashSet<>();

    static class Holder {
        private static final EventFilter INSTANCE = new EventFilter();

        static EventFilter getInstance() {
            return INSTANCE;
        }
    }

    synchronized boolean allow(String name, Map<String, Object> data) {
        // The data is copied so that later changes to the caller's map can't alter a stored key.
        // For example, allow("x", {a=1}) called twice returns true and then false; a null map is
        // keyed as null.
        return sent.add(Arrays.<Object>asList(name, data == null ? null : new HashMap<>(data)));
    }

    // a pair's key has a third item, so it never equals an event's
    synchronized boolean allowPair(String event1, String event2) {
        return sent.add(Arrays.<Object>asList(event1, event2, true));
    }
}
