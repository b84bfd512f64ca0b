/*
 * Wraps one OkHttp WebSocket attempt at urls[index] and presents itself to users as the WebSocket.
 * The constructor starts the connect. Before the socket opens, a failure or a URL that the Request
 * builder rejects calls Connector.open with index + 1, so attempts chain through the array until
 * one opens or Connector reports that none did. After onOpen, events go to the listener set
 * through setListener, with this wrapper passed in place of the inner socket, and the WebSocket
 * methods delegate to that inner socket.
 */
package o3ZJ4pG_tilematchpuzzle;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A game-server socket. Until it opens it reports to the connector (a failure moves on to the next address);
 * once open it hands its events to the listener given to {@link #setListener(WebSocketListener)}.
 */
public class Connection extends WebSocketListener implements WebSocket {

    private final String[] urls;
    private final int index;
    private final Connector.Callback callback;
    private volatile WebSocket socket;
    private volatile WebSocketListener listener;
    /**
     * Volatile because OkHttp callbacks set it and read it. It decides whether onFailure retries
     * the next address or forwards the failure to the listener.
     */
    private volatile boolean opened;

    Connection(OkHttpClient client, String[] urls, int index, Connector.Callback callback) {
        this.urls = urls;
        this.index = index;
        this.callback = callback;
        Request request;
        try {
            // Malformed URL text throws from the builder, and the next index is tried immediately.
            // socket then stays null, but no onOpen can follow, so this object never reaches the
            // callback.
            request = new Request.Builder().url(urls[index]).build();
        } catch (RuntimeException e) {
            Connector.getInstance().open(urls, index + 1, callback);
            return;
        }
        // newWebSocket returns at once; the connect runs asynchronously and ends in onOpen or
        // onFailure on this object.
        socket = client.newWebSocket(request, this);
    }

    public String getUrl() {
        return urls[index];
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        opened = true;
        callback.onOpened(this, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Read once into a local so a concurrent setListener cannot swap it between the check and
        // the call. Messages that arrive before a listener is set are dropped.
        WebSocketListener current = listener;
        if (current != null) {
            current.onMessage(this, text);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // answer the server's close, so that the socket ends
        webSocket.close(1000, null);
        WebSocketListener current = listener;
        if (current != null) {
            current.onClosing(this, code, reason);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        WebSocketListener current = listener;
        if (current != null) {
            current.onClosed(this, code, reason);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // A failure before open moves on to the next address. After open the failure belongs to
        // the listener, and no reconnect happens here.
        if (!opened) {
            Connector.getInstance().open(urls, index + 1, callback);
            return;
        }
        WebSocketListener current = listener;
        if (current != null) {
            current.onFailure(this, t, response);
        }
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        socket.cancel();
    }
}
