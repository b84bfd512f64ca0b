// Stand-in for the game's server (not in this tree): a plain WebSocket server on loopback, see the class comment.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPOutputStream;

import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketProtocol;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Stand-in for the game's server: a plain WebSocket server on loopback (JDK sockets, OkHttp's WebSocket
 * frames). It answers the login with a session and the config, the time request with its clock, consume
 * requests with code 200 and the request's id, verify requests with 402 (unpaid) unless a test marked the
 * purchase as paid, and the order requests with the orders it keeps. A test may push an attribution update.
 * The client's type strings are hidden (all ""), so it tells requests apart by their data's fields, and its
 * answers carry the type "" and the request's id.
 */
public class GameServer extends WebSocketListener {

    /** Every request received, in order. */
    public final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
    /** Whether the login gets its answer. */
    public volatile boolean answerLogin = true;
    /** How many seconds this server's clock runs ahead of this machine's. */
    public volatile long clockOffsetSeconds;
    public volatile String country = "US";
    public volatile String mediaSource = "organic";
    /** The remote config (fields of torleNix.Lookup.Config) and the remote data text the login answer carries. */
    public volatile JsonObject config = new JsonObject();
    public volatile String remote = "{}";
    /** The P-Max config of each platform. */
    public final Map<Integer, JsonObject> pMaxConfigs = new ConcurrentHashMap<>();
    /** The order ids and purchase tokens a test marked as paid: a verify request of any other purchase is refused. */
    public final Set<String> paid = ConcurrentHashMap.newKeySet();

    private final ServerSocket serverSocket;
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final List<WebSocket> webSockets = new CopyOnWriteArrayList<>();
    private final Map<String, String> uids = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    private GameServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts serving on this loopback port (0: any free one). */
    public static GameServer start(int port) throws IOException {
        final GameServer server = new GameServer(port);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                server.accept();
            }
        }, "game-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public String getUrl() {
        return "ws://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    /** Closes every socket with a close frame. */
    public void closeAll() {
        for (WebSocket webSocket : webSockets) {
            webSocket.close(1000, "bye");
        }
    }

    /** Stops serving and drops every connection. */
    public void stop() throws IOException {
        serverSocket.close();
        for (Socket socket : sockets) {
            socket.close();
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                sockets.add(socket);
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        serve(socket);
                    }
                }, "game-server-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(final Socket socket) {
        try {
            BufferedSource source = Okio.buffer(Okio.source(socket));
            BufferedSink sink = Okio.buffer(Okio.sink(socket));
            String key = null;
            for (String line = source.readUtf8LineStrict(); !line.isEmpty(); line = source.readUtf8LineStrict()) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            sink.writeUtf8("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + WebSocketProtocol.acceptHeader(key) + "\r\n\r\n").flush();
            RealWebSocket webSocket = new RealWebSocket(new Request.Builder().url(getUrl()).build(), this, new Random(), 0);
            webSocket.initReaderAndWriter("game-server-socket", new RealWebSocket.Streams(false, source, sink) {
                public void close() throws IOException {
                    socket.close();
                }
            });
            webSockets.add(webSocket);
            webSocket.loopReader();
            webSockets.remove(webSocket);
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject request = JsonParser.parseString(text).getAsJsonObject();
        received.add(request);
        JsonObject data = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
        JsonObject answer;
        if (data.has("deviceId")) {
            if (!answerLogin) {
                return;
            }
            answer = login(data.get("deviceId").getAsString());
        } else if (data.has("clientTime")) {
            answer = new JsonObject();
            answer.addProperty("time", System.currentTimeMillis() / 1000 + clockOffsetSeconds);
        } else if (data.has("originalJson")) {
            JsonObject purchase = JsonParser.parseString(data.get("originalJson").getAsString()).getAsJsonObject();
            answer = verify(purchase.has("orderId") ? purchase.get("orderId").getAsString() : "",
                    purchase.has("purchaseToken") ? purchase.get("purchaseToken").getAsString() : "");
        } else if (data.has("packageName")) { // a raw order
            answer = verify(data.get("orderId").getAsString(), "");
        } else if (data.has("orderId")) { // a consume request
            answer = code(200, data.get("orderId").getAsString());
        } else if (data.has("platforms")) {
            JsonArray configs = new JsonArray();
            for (JsonElement platform : data.getAsJsonArray("platforms")) {
                JsonObject config = pMaxConfigs.get(platform.getAsInt());
                if (config != null) {
                    configs.add(config);
                }
            }
            answer = new JsonObject();
            answer.add("configs", configs);
        } else if (data.has("platform")) {
            answer = data.deepCopy();
            answer.addProperty("orderId", "order" + (orders.size() + 1));
            answer.addProperty("state", "created");
            orders.put(answer.get("orderId").getAsString(), answer);
        } else if (data.has("purchaseToken")) {
            answer = new JsonObject();
            answer.add("order", JsonNull.INSTANCE);
            for (JsonObject order : orders.values()) {
                if (data.get("purchaseToken").equals(order.get("purchaseToken"))) {
                    answer.add("order", order);
                }
            }
        } else if (data.has("orderState")) {
            answer = updateOrder(data.get("orderState").getAsString());
        } else {
            answer = data;
        }
        webSocket.send(message(request.get("requestId"), answer));
    }

    /** Sends every open socket the attribution update (fields of torleNix.Cart.Update), as the server does after a login. */
    public void sendUpdate(JsonObject update) {
        JsonObject data = new JsonObject();
        data.add("update", update);
        for (WebSocket webSocket : webSockets) {
            webSocket.send(message(null, data));
        }
    }

    // a message of the server: the type "" (the client's are hidden), the id of the request it answers, its data
    private static String message(JsonElement requestId, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", "");
        message.add("requestId", requestId);
        message.add("data", data);
        return message.toString();
    }

    private JsonObject login(String deviceId) {
        String uid = uids.get(deviceId);
        if (uid == null) {
            uid = "u" + (uids.size() + 1);
            uids.put(deviceId, uid);
        }
        String key = Integer.toHexString(config.toString().hashCode());
        JsonObject remoteData = new JsonObject();
        remoteData.addProperty("key", key);
        remoteData.addProperty("zip", gzip(remote));
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", uid);
        answer.addProperty("mediaSource", mediaSource);
        answer.addProperty("country", country);
        answer.add("config", config);
        answer.addProperty("configKey", key);
        answer.add("remoteData", remoteData);
        return answer;
    }

    // merges the game's order state into the order it names
    private JsonObject updateOrder(String text) {
        JsonObject state;
        try {
            state = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return code(400, "");
        }
        JsonObject order = state.has("orderId") ? orders.get(state.get("orderId").getAsString()) : null;
        if (order == null) {
            return code(404, "");
        }
        for (Map.Entry<String, JsonElement> entry : state.entrySet()) {
            order.add(entry.getKey(), entry.getValue());
        }
        JsonObject answer = code(200, order.get("orderId").getAsString());
        answer.add("order", order);
        return answer;
    }

    // 200 for a purchase a test marked as paid, else 402: the stand-in lets no purchase check pass
    private JsonObject verify(String orderId, String token) {
        return code(paid.contains(orderId) || paid.contains(token) ? 200 : 402, orderId);
    }

    private static JsonObject code(int code, String id) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("id", id);
        return answer;
    }

    private static String gzip(String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(bytes);
            out.write(text.getBytes("UTF-8"));
            out.close();
            return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
