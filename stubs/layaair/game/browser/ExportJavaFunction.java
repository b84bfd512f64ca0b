// Stand-in for LayaAir's ExportJavaFunction: the engine's way from Java back into the game's JavaScript.
// With no JavaScript here, each answer is kept, in arrival order, for whoever plays the game's part.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {

    // Every answer that reached the game: {target, method, value}.
    public static final List<Object[]> received = new ArrayList<Object[]>();

    public static void CallBackToJS(Object target, String method, Object value) {
        synchronized (received) {
            received.add(new Object[]{target, method, value});
        }
    }
}
