/*
 * Sends order and P-Max requests to the game server and hands each matching answer back to the
 * game. Every request method fills only its own fields of a fresh Order and goes through send,
 * which tags the request with a random id, remembers the id in pending and hands the message to
 * ServerConnection. Answers arrive as SERVER_MESSAGE bus events, and onEvent passes on the payload
 * of only those whose id is still pending, each at most once. getInstance must run before any
 * answer can arrive, because it is what registers the listener.
 */
package IxsaTia;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import MelneRex.MessageTypes;
import zvtdfbz_tilematchpuzzle.Alias;

/**
 * The game's orders and P-Max config: sends each request to the game server and hands the server's answer
 * to the game; an answer is known by the id of its request.
 */
public class OrderManager implements uDwfpXV_tilematchpuzzle.BusListener {

    /** The data of an order request; a request sends only the fields it sets. */
    public static class Order {
        @Alias("")
        public List<Integer> platforms;
        @Alias("")
        public Integer platform;
        @Alias("")
        public Map<String, String> params;
        @Alias("")
        public String stuff;
        @Alias("")
        public String purchaseToken;
        @Alias("")
        public String orderState;
    }

    private static OrderManager instance;

    // the ids of the requests still waiting for their answers
    private final Set<String> pending = ConcurrentHashMap.newKeySet();

    /**
     * Synchronized so that two first calls cannot create two instances and register both on the
     * event bus.
     */
    public static synchronized OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
            uDwfpXV_tilematchpuzzle.EventBus.getInstance()
                    .register(instance, uDwfpXV_tilematchpuzzle.BusEvent.SERVER_MESSAGE);
        }
        return instance;
    }

    /** Asks for the P-Max config of these platforms. */
    public boolean pMaxGetConfig(List<Integer> platforms) {
        Order order = new Order();
        order.platforms = platforms;
        return send(MessageTypes.C2S_GET_P_MAX_CONFIG, order);
    }

    /** Creates a P-Max order with the player's ids. */
    public boolean pMaxCreate(int platform, Map<String, String> params) {
        Order order = new Order();
        order.platform = platform;
        order.params = params;
        return send(MessageTypes.C2S_CREATE_ORDER, order);
    }

    /** Creates an order of the game's item. */
    public boolean stuffCreate(int platform, String stuff) {
        Order order = new Order();
        order.platform = platform;
        order.stuff = stuff;
        return send(MessageTypes.C2S_CREATE_ORDER, order);
    }

    /** Queries the store's purchases again. */
    public void refreshPurchases() {
        TordeTor.BillingBridge.refreshPurchases();
    }

    /** Asks for the order of this purchase token. */
    public boolean orderHistory(String purchaseToken) {
        Order order = new Order();
        order.purchaseToken = purchaseToken;
        return send(MessageTypes.C2S_GET_ORDER, order);
    }

    /** Passes the game's order state (JSON text) on to the server. */
    public boolean updateOrderState(String orderState) {
        Order order = new Order();
        order.orderState = orderState;
        return send(MessageTypes.S2C_UPDATE_ORDER_STATE, order);
    }

    private boolean send(String type, Order order) {
        MelneRex.Message<Order> request = new MelneRex.Message<>();
        request.type = type;
        request.requestId = String.valueOf(TordeTor.AppUtils.randomInt());
        request.data = order;
        // The id is recorded before sending so that an answer coming back before send returns is
        // still recognised.
        pending.add(request.requestId);
        if (calroBex.ServerConnection.getInstance().send(request)) {
            return true;
        }
        // A failed send drops its id again, so pending holds only the ids of requests that
        // actually went out.
        pending.remove(request.requestId);
        return false;
    }

    @Override
    public void onEvent(uDwfpXV_tilematchpuzzle.BusEvent event, Object data) {
        MelneRex.ObjectMessage message = (MelneRex.ObjectMessage) data;
        // remove returns true only for the first answer with a pending id, so repeats and answers
        // to requests made elsewhere are ignored. A message without an id is skipped before remove
        // is called.
        if (message.requestId != null && pending.remove(message.requestId)) {
            GalreNix.PendingCallbackRouter.getInstance().notifyStatus(message.payload);
        }
    }
}
