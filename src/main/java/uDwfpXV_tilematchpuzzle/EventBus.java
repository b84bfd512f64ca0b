/*
 * Process-wide singleton that maps each BusEvent to its listeners. post copies the list under the
 * lock and then calls the listeners outside it, on the posting thread. A listener may therefore
 * register or post during delivery without deadlock, and new registrations take effect from the
 * next post.
 */
package uDwfpXV_tilematchpuzzle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The event bus: delivers each event with its data to the listeners registered for it. */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Map<BusEvent, List<BusListener>> listeners = new EnumMap<>(BusEvent.class);

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(BusListener listener, BusEvent event) {
        List<BusListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        // Duplicates are detected with equals, so registering one listener twice for the same
        // event still delivers only once.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void post(BusEvent event, Object data) {
        List<BusListener> list;
        synchronized (this) {
            List<BusListener> registered = listeners.get(event);
            // Posting an event with no registrations does nothing.
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (BusListener listener : list) {
            listener.onEvent(event, data);
        }
    }
}
