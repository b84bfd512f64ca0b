/*
 * A lazily created singleton, registered on the event bus for four socket events. Every server
 * message is parsed with Gson twice: once as a Cart to catch attribution updates, and once more as
 * a LoginResponse when its type is the login reply. The loggedIn flag kept here gates
 * ServerConnection.send for every request except login and echo. That is why the flag resets on
 * open, close and failure, and turns true only after the session, media source and config are
 * stored.
 */
package calroBex;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;

import org.json.JSONException;
import org.json.JSONObject;

import cyroTor.AttributionManager;
import cyroTor.RemoteConfigHolder;
import cyroTor.SessionHolder;
import uDwfpXV_tilematchpuzzle.BusEvent;

/**
 * The login on the game server: sent when the socket opens; its answer keeps the session and the remote config,
 * marks the login and tells the listeners that the config arrived. The login ends when the socket does.
 * The server's attribution update goes to AttributionManager, and billing then syncs its purchases.
 */
public class LoginManager implements uDwfpXV_tilematchpuzzle.BusListener {

    /** The config events. */
    public enum ConfigEvent {
        /** the remote config arrived with the login */
        LOGIN_CONFIG
    }

    private static LoginManager instance;

    /**
     * Volatile, so the value written in onEvent is visible to whichever thread calls isLoggedIn.
     */
    private volatile boolean loggedIn = false;

    /**
     * Synchronized so that only one instance is built. Registration happens inside the null check,
     * so repeated calls never add duplicate listeners.
     */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
            uDwfpXV_tilematchpuzzle.EventBus bus = uDwfpXV_tilematchpuzzle.EventBus.getInstance();
            bus.register(instance, BusEvent.SOCKET_OPENED);
            bus.register(instance, BusEvent.SERVER_MESSAGE);
            bus.register(instance, BusEvent.SOCKET_CLOSED);
            bus.register(instance, BusEvent.SOCKET_FAILED);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void onEvent(BusEvent event, Object data) {
        switch (event) {
            case SOCKET_OPENED:
                // Cleared before the request goes out, so that non-login messages are refused
                // until this socket's login answer arrives.
                loggedIn = false;
                ServerConnection.getInstance().send(new xCmx6BL_tilematchpuzzle.LoginRequest());
                break;
            case SERVER_MESSAGE:
                handleMessage((MelneRex.ObjectMessage) data);
                break;
            default:
                // SOCKET_CLOSED and SOCKET_FAILED land here, since those are the only other
                // registered events.
                loggedIn = false;
                break;
        }
    }

    private void handleMessage(MelneRex.ObjectMessage message) {
        // Any message may carry an update, so the Cart check runs before the type filter. A login
        // reply that carries an update goes through both paths.
        torleNix.Cart cart = GsonHolder.getGson().fromJson(message.payload, torleNix.Cart.class);
        if (cart.data != null && cart.data.update != null) {
            handleUpdate(cart.data, message.payload);
        }
        if (!MelneRex.MessageTypes.S2C_REG_LOGIN.equals(message.type)) {
            return;
        }
        torleNix.LoginResponse response =
                GsonHolder.getGson().fromJson(message.payload, torleNix.LoginResponse.class);
        // an answer without a session is no login
        if (response.data == null || TextUtils.isEmpty(response.data.uid)) {
            return;
        }
        SessionHolder.getInstance().setInfo(response.data);
        AttributionManager.getInstance().setMediaSource(response.data.mediaSource);
        // Config is taken twice, once from the parsed response and once from the raw payload text.
        RemoteConfigHolder.getInstance().handleResponse(response);
        RemoteConfigHolder.getInstance().parseAndStore(message.payload);
        loggedIn = true;
        // Posted last, so listeners find loggedIn already true and the session and config already
        // stored.
        uDwfpXV_tilematchpuzzle.EventBus.getInstance()
                .post(BusEvent.CONFIG_EVENT, ConfigEvent.LOGIN_CONFIG);
    }

    private void handleUpdate(torleNix.Cart.Holder data, String json) {
        try {
            JSONObject result = new JSONObject(json);
            AttributionManager.getInstance().updateSession(data, result);
            AttributionManager.getInstance().setAttribution(data.update, result);
            uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(BusEvent.SYNC_CONSUMED_PURCHASES, null);
        } catch (JSONException e) {
            // A malformed payload is only printed, and then neither the attribution update nor the
            // purchase sync runs.
            e.printStackTrace();
        }
    }
}
