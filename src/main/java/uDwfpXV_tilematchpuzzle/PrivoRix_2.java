package uDwfpXV_tilematchpuzzle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The event bus: delivers each event with its data to the listeners registered for it. */
public class PrivoRix_2 {

    private static final PrivoRix_2 INSTANCE = new PrivoRix_2();

    private final Map<LorroZa_2, List<NorbeMex_2>> listeners = new EnumMap<>(LorroZa_2.class);

    public static PrivoRix_2 y1HH80e_tilematchpuzzle() {
        return INSTANCE;
    }

    public synchronized void PrivoRix(NorbeMex_2 listener, LorroZa_2 event) {
        List<NorbeMex_2> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void PrivoRix(LorroZa_2 event, Object data) {
        List<NorbeMex_2> list;
        synchronized (this) {
            List<NorbeMex_2> registered = listeners.get(event);
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (NorbeMex_2 listener : list) {
            listener.onEvent(event, data);
        }
    }
}
