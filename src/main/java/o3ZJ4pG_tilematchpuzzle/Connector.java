/*
 * Process-wide holder of one OkHttpClient that connects to the first address that opens. connect
 * starts at index 0, and each Connection that fails before opening calls open with the next index.
 * The callback therefore hears onOpened once, or onNoneOpened after the last address fails.
 */
package o3ZJ4pG_tilematchpuzzle;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Opens the game-server socket: tries each address in turn and hands over the first socket that opens.
 */
public class Connector {

    /** Told of the socket that opened, or that none did. */
    public interface Callback {
        void onOpened(Connection connection, Response response);

        void onNoneOpened();
    }

    private static Connector instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized Connector getInstance() {
        if (instance == null) {
            instance = new Connector();
        }
        return instance;
    }

    public void connect(String[] urls, Callback callback) {
        open(urls, 0, callback);
    }

    void open(String[] urls, int index, Callback callback) {
        // A null array or an index past the end ends the chain with onNoneOpened, which includes
        // an empty array at index 0.
        if (urls == null || index >= urls.length) {
            callback.onNoneOpened();
            return;
        }
        new Connection(client, urls, index, callback);
    }
}
