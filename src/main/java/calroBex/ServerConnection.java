/*
 * Holds the single game-server WebSocket. Connect builds the candidate URLs once, or again after
 * setCustomUrl, cancels any previous socket, and lets the Connector try them, keeping the first
 * one that opens. Every OkHttp callback is ignored unless it comes from the current socket. Open,
 * message, close and failure are turned into bus events that LoginManager consumes. Outgoing
 * messages are serialized with Gson; before login, only the login and echo requests are allowed
 * through.
 */
package calroBex;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.ContextHolder;
import com.appsflyer.GsonHolder;
import TordeTor.DebugLog;

import o3ZJ4pG_tilematchpuzzle.Connection;

import xCmx6BL_tilematchpuzzle.EchoRequest;

import alsaLix.UserId;

public class ServerConnection extends WebSocketListener{
    private final static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    /**
     * Set to the URL of the socket that opened, and stays empty until the first success.
     */
    private String url = "";

    private static ServerConnection instance;

    /**
     * A pending custom URL forces the URL list to be rebuilt on the next connect; both fields are
     * cleared once a socket opens.
     */
    private boolean hasCustomUrl = false;
    private String customUrl = null;
    public String getUrl(){
        return url;
    }
    public static ServerConnection getInstance() {
        if (instance == null) {
            instance = new ServerConnection();
        }
        return instance;
    }
    public ServerConnection() {
        // Creating LoginManager here registers it on the bus before connect can post
        // SOCKET_OPENED, so every open is followed by a login request.
        LoginManager.getInstance();
    }
    public void init() {

    }
    // Picks the host suffix: taken from the stored value, else the custom one, else the default.
    private String resolveSuffix(){
        // Priority order: a suffix taken from the stored user id, else the custom URL, else the
        // device id. A non-empty id whose last piece isn't valid hex yields an empty suffix rather
        // than falling through to the other sources.
        String name = UserId.get();
        if (!TextUtils.isEmpty(name)) {
            name = extractSuffix(name);
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "")+name);
        }else if (customUrl != null){
            name = customUrl;
            Log.v(TAG,PrivoRix.Xor.xorToString(new byte[]{}, "")+name);
        }else {
            name = lanvoVio.DeviceUtils.getDeviceId();
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "")+name);
        }
        return name;
    }
    private String extractSuffix(String name) {
        if (TextUtils.isEmpty(name)){
            return "";
        }
        // String.split treats the separator as a regular expression. The last piece is kept only
        // when there are at least two pieces and it passes isValidHexCode; every other case
        // returns "".
        if (!TextUtils.isEmpty(name) && name.contains(PrivoRix.Xor.xorToString(new byte[]{}, ""))){
            String[] strings = name.split(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            if (strings.length > 1){
                String last = strings[strings.length - 1];
                if (lanvoVio.DeviceUtils.isValidHexCode(last)){
                    return last;
                }
            }
        }
        return "";
    }

    String urls[];
    private Connection connection;
    // Builds the server URLs if needed and opens a new connection
    public void connect() {
        // A custom URL discards the cached list so that resolveSuffix runs again with it.
        if (hasCustomUrl) {
            urls = null;
        }
        // Built once and then reused, so later changes to the stored id or device id only show up
        // after setCustomUrl forces a rebuild.
        if (urls == null) {
            // One entry per configured base address, each extended with a debug-or-release suffix
            // and then, depending on the feature flags, with further parts.
            urls = new String[com.appsflyer.ServerAddresses.urls.length];
            String debugSuffix = lanvoVio.AppUtils.isDebug(ContextHolder.getApplication())
                    ? PrivoRix.Xor.xorToString(new byte[]{}, "")
                    : PrivoRix.Xor.xorToString(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                this.urls[i] = com.appsflyer.ServerAddresses.urls[i] + debugSuffix;
                if (IxsaTia.FeatureFlags.getInstance().isFlagOff()) {
                    urls[i] = urls[i] + PrivoRix.Xor.xorToString(new byte[]{}, "") + resolveSuffix();
                }
                if (IxsaTia.FeatureFlags.getInstance().isFlagOn()) {
                    if (IxsaTia.FeatureFlags.getInstance().isFlagOff()) {
                        urls[i] = urls[i] + PrivoRix.Xor.xorToString(new byte[]{}, "");
                    } else {
                        urls[i] = urls[i] + PrivoRix.Xor.xorToString(new byte[]{}, "");
                    }
                }
            }
        }
        // The field is cleared before cancel, so callbacks from the old socket fail the identity
        // checks and post no events.
        WebSocket previous = connection;
        connection = null;
        if (previous != null) {
            previous.cancel();
        }

        o3ZJ4pG_tilematchpuzzle.Connector.getInstance().connect(urls, new o3ZJ4pG_tilematchpuzzle.Connector.Callback() {
            @Override
            public void onOpened(Connection connection, Response response) {
                hasCustomUrl = false;
                customUrl = null;
                url = connection.getUrl();
                // Must be stored before the onOpen call below, whose identity check would
                // otherwise drop the open event.
                ServerConnection.this.connection = connection;
                connection.setListener(ServerConnection.this);
                ServerConnection.this.onOpen(connection, response);
            }

            @Override
            public void onNoneOpened() {
                // The field was nulled before connecting and nothing opened, so passing null
                // satisfies onClosed's check and SOCKET_CLOSED is still posted.
                ServerConnection.this.onClosed(null,0,"");
            }
        });
    }

    boolean send(String text) {
        // Read once into a local, so that a close nulling the field between the check and the send
        // can't cause a NullPointerException. Returns false when there is no socket; otherwise
        // returns OkHttp's own send result.
        WebSocket current = connection;
        if (current == null) {
            return false;
        }
        return current.send(text);
    }

    public boolean send(MelneRex.Message request) {
        // Before login, only login and echo requests pass; anything else returns false and is not
        // sent.
        if (request instanceof xCmx6BL_tilematchpuzzle.LoginRequest || request instanceof EchoRequest
                || LoginManager.getInstance().isLoggedIn()) {
            return send(GsonHolder.getGson().toJson(request));
        }
        return false;
    }


    @Override
    public void onOpen(final WebSocket connection, Response response) {
        if (this.connection != connection) {
            return;
        }
        DebugLog.d(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(uDwfpXV_tilematchpuzzle.BusEvent.SOCKET_OPENED, null);
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        if (this.connection != connection) {
            return;
        }
        DebugLog.d(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        MelneRex.ObjectMessage message = GsonHolder.getGson().fromJson(text, MelneRex.ObjectMessage.class);
        // The payload keeps the whole raw text, so handlers can parse it again into their own
        // types.
        message.payload = text;
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(uDwfpXV_tilematchpuzzle.BusEvent.SERVER_MESSAGE, message);
    }

    @Override
    public void onClosing(WebSocket connection, int code, String reason) {
        if (this.connection != connection) {
            return;
        }
        DebugLog.d(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (connection != webSocket) {
            return;
        }
        // Cleared before the event is posted, so a SOCKET_CLOSED listener already sees no socket
        // and its sends return false.
        onClosed();
        DebugLog.d(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(uDwfpXV_tilematchpuzzle.BusEvent.SOCKET_CLOSED, null);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void onFailure(WebSocket connection, Throwable t, @Nullable Response response) {
        if (this.connection != connection) {
            return;
        }
        onClosed();
        DebugLog.d(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(uDwfpXV_tilematchpuzzle.BusEvent.SOCKET_FAILED, null);
    }

    /**
     * Takes effect on the next connect, which rebuilds the URL list. resolveSuffix uses this value
     * only when the stored user id is empty.
     */
    public void setCustomUrl(String customUrl) {
        this.hasCustomUrl = true;
        this.customUrl = customUrl;
    }
}
