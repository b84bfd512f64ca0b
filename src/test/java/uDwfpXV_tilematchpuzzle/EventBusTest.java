package uDwfpXV_tilematchpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    private static class Recorder implements NorbeMex_2 {
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onEvent(LorroZa_2 event, Object data) {
            seen.add(event);
            seen.add(data);
        }
    }

    @Test
    public void deliversToEachListenerOfTheEventOnly() {
        PrivoRix_2 bus = PrivoRix_2.y1HH80e_tilematchpuzzle();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Recorder other = new Recorder();
        bus.PrivoRix(first, LorroZa_2.jI2gry0_tilematchpuzzle);
        bus.PrivoRix(second, LorroZa_2.jI2gry0_tilematchpuzzle);
        bus.PrivoRix(other, LorroZa_2.VrACSt3_tilematchpuzzle);

        bus.PrivoRix(LorroZa_2.jI2gry0_tilematchpuzzle, "data");

        assertEquals(List.of(LorroZa_2.jI2gry0_tilematchpuzzle, "data"), first.seen);
        assertEquals(first.seen, second.seen);
        assertTrue(other.seen.isEmpty());
    }
}
