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
public class PrivoRix_2 implements uDwfpXV_tilematchpuzzle.BusListener {

    /** The config events. */
    public enum PrivoRix_3 {
        /** the remote config arrived with the login */
        RdSeAlx_tilematchpuzzle
    }

    private static PrivoRix_2 instance;

    private volatile boolean loggedIn = false;

    public static synchronized PrivoRix_2 tHRU8Az_tilematchpuzzle() {
        if (instance == null) {
            instance = new PrivoRix_2();
            uDwfpXV_tilematchpuzzle.EventBus bus = uDwfpXV_tilematchpuzzle.EventBus.getInstance();
            bus.register(instance, BusEvent.SOCKET_OPENED);
            bus.register(instance, BusEvent.SERVER_MESSAGE);
            bus.register(instance, BusEvent.SOCKET_CLOSED);
            bus.register(instance, BusEvent.SOCKET_FAILED);
        }
        return instance;
    }

    public boolean DGlSh3H_tilematchpuzzle() {
        return loggedIn;
    }

    @Override
    public void onEvent(BusEvent event, Object data) {
        switch (event) {
            case SOCKET_OPENED:
                loggedIn = false;
                TelvoTix_2.dD35lRh_tilematchpuzzle().PrivoRix(new xCmx6BL_tilematchpuzzle.NorbeMex_2());
                break;
            case SERVER_MESSAGE:
                handleMessage((MelneRex.ObjectMessage) data);
                break;
            default:
                loggedIn = false;
                break;
        }
    }

    private void handleMessage(MelneRex.ObjectMessage message) {
        torleNix.Cart cart = GsonHolder.getGson().fromJson(message.payload, torleNix.Cart.class);
        if (cart.data != null && cart.data.update != null) {
            handleUpdate(cart.data, message.payload);
        }
        if (!MelneRex.MessageTypes.S2C_REG_LOGIN.equals(message.type)) {
            return;
        }
        torleNix.uz4jgUm_tilematchpuzzle_2 response =
                GsonHolder.getGson().fromJson(message.payload, torleNix.uz4jgUm_tilematchpuzzle_2.class);
        // an answer without a session is no login
        if (response.data == null || TextUtils.isEmpty(response.data.uid)) {
            return;
        }
        SessionHolder.getInstance().setInfo(response.data);
        AttributionManager.getInstance().setMediaSource(response.data.k2xcz1n_tilematchpuzzle);
        RemoteConfigHolder.getInstance().handleResponse(response);
        RemoteConfigHolder.getInstance().parseAndStore(message.payload);
        loggedIn = true;
        uDwfpXV_tilematchpuzzle.EventBus.getInstance()
                .post(BusEvent.CONFIG_EVENT, PrivoRix_3.RdSeAlx_tilematchpuzzle);
    }

    private void handleUpdate(torleNix.Cart.Holder data, String json) {
        try {
            JSONObject result = new JSONObject(json);
            AttributionManager.getInstance().updateSession(data, result);
            AttributionManager.getInstance().setAttribution(data.update, result);
            uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(BusEvent.SYNC_CONSUMED_PURCHASES, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
