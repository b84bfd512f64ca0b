package o3ZJ4pG_tilematchpuzzle;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Opens the game-server socket: tries each address in turn and hands over the first socket that opens.
 */
public class TelvoTix_2 {

    /** Told of the socket that opened, or that none did. */
    public interface LorroZa_2 {
        void PrivoRix(MelneRex_2 connection, Response response);

        void s2M4Ynf_tilematchpuzzle();
    }

    private static TelvoTix_2 instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized TelvoTix_2 CktvELF_tilematchpuzzle() {
        if (instance == null) {
            instance = new TelvoTix_2();
        }
        return instance;
    }

    public void PrivoRix(String[] urls, LorroZa_2 callback) {
        open(urls, 0, callback);
    }

    void open(String[] urls, int index, LorroZa_2 callback) {
        if (urls == null || index >= urls.length) {
            callback.s2M4Ynf_tilematchpuzzle();
            return;
        }
        new MelneRex_2(client, urls, index, callback);
    }
}
