/*
 * Checks that EventBus.post hands an event and its data, in the same form, to every listener
 * registered for that event, and to no listener of another event.
 */
package uDwfpXV_tilematchpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    private static class Recorder implements BusListener {
        /**
         * Each delivery adds the event and then its data, so one post leaves a two-item list.
         */
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onEvent(BusEvent event, Object data) {
            seen.add(event);
            seen.add(data);
        }
    }

    @Test
    public void deliversToEachListenerOfTheEventOnly() {
        EventBus bus = EventBus.getInstance();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Recorder other = new Recorder();
        bus.register(first, BusEvent.SOCKET_OPENED);
        bus.register(second, BusEvent.SOCKET_OPENED);
        bus.register(other, BusEvent.SOCKET_CLOSED);

        bus.post(BusEvent.SOCKET_OPENED, "data");

        assertEquals(List.of(BusEvent.SOCKET_OPENED, "data"), first.seen);
        assertEquals(first.seen, second.seen);
        assertTrue(other.seen.isEmpty());
    }
}
