/*
 * Exercises ServerConnection, LoginManager, the server clock and RemoteConfigHolder against a
 * GameServer started on a free port for each test. A static RECORDER listener copies socket and
 * config events into a queue. expect() drains that queue until the wanted event shows up, so the
 * tests wait on events and not on fixed delays. connect() replaces the address list in
 * ServerAddresses and clears the custom URL before connecting, so the socket tries the new
 * addresses in order. Login follows from connecting, and login() waits for the CONFIG_EVENT that
 * comes after it.
 */
package calroBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uDwfpXV_tilematchpuzzle.BusEvent.*;

import com.appsflyer.ContextHolder;
import com.appsflyer.GsonHolder;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import TordeTor.AppUtils;
import cyroTor.RemoteConfigHolder;
import cyroTor.SessionHolder;
import gameserver.GameServer;
import uDwfpXV_tilematchpuzzle.BusEvent;
import xCmx6BL_tilematchpuzzle.LoginRequest;
import xCmx6BL_tilematchpuzzle.TimeRequest;

/** The game-server socket against the loopback stand-in. Hidden strings are "": every answer's type matches. */
@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {
    /**
     * Static because RECORDER is static; setUp clears it so that events from an earlier test can't
     * satisfy expect().
     */
    private static final BlockingQueue<BusEvent> events = new LinkedBlockingQueue<>();
    private static final uDwfpXV_tilematchpuzzle.BusListener RECORDER = (event, data) -> events.add(event);
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        for (BusEvent event : new BusEvent[]{SOCKET_OPENED, SOCKET_CLOSED,
                SOCKET_FAILED, CONFIG_EVENT}) {
            bus().register(RECORDER, event);
        }
        events.clear();
        // Port 0 lets the system choose a free port, and getUrl() gives the address to connect to.
        server = GameServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void connectOpensTheFirstAddressThatAnswers() throws Exception {
        // The dead address comes first, so SOCKET_OPENED shows that the connection moved on to the
        // next address.
        connect(deadUrl(), server.getUrl());
        expect(SOCKET_OPENED);
        assertEquals(server.getUrl(), socket().getUrl());
    }

    @Test
    public void noAddressAnsweringFailsAndSendsNothing() throws Exception {
        connect(deadUrl());
        expect(SOCKET_CLOSED);
        // With no open socket, send returns false.
        assertFalse(socket().send(new LoginRequest()));
    }

    @Test
    public void loginStoresTheSessionAndLetsOtherRequestsThrough() throws Exception {
        // With answerLogin false the server receives the login without answering it, so the
        // session stays unset.
        server.answerLogin = false;
        server.country = "FR";
        connect(server.getUrl());
        // The first message the server receives is the login, recognised by the deviceId in its
        // data.
        assertTrue(server.received.poll(10, TimeUnit.SECONDS).getAsJsonObject("data").has("deviceId"));
        // Until the login is answered, requests other than login are refused.
        assertFalse(socket().send(new TimeRequest()));
        server.answerLogin = true;
        assertTrue(socket().send(new LoginRequest()));
        expect(CONFIG_EVENT);
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals("u1", SessionHolder.getInstance().getUid());
        // No mediaSource is set on the server here, and the session is expected to hold "organic".
        assertEquals("organic", SessionHolder.getInstance().getMediaSource());
        assertEquals("FR", SessionHolder.getInstance().getIpCountryCode());
        assertTrue(socket().send(new TimeRequest()));
    }

    @Test
    public void serverTimeFollowsTheServerUnlessTheAnswerHasAnError() throws Exception {
        // The server's clock runs an hour ahead, so the expected skew is 3600000 ms, with a margin
        // of 5000 ms.
        server.clockOffsetSeconds = 3600;
        login();
        IxsaTia.ServerTime.getInstance().init();
        // Advancing the main looper six seconds runs the delayed time request; the answer comes
        // back on the socket's thread, so the loop below polls for up to ten seconds.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 10000;
        while (Math.abs(skew() - 3600000) > 5000 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(3600000, skew(), 5000);
        long before = GalreNix.NorbeMex_2.serverTimeMillisLong();
        double millis = GalreNix.NorbeMex_2.serverTimeMillis();
        // The double reading must fall between the two long readings taken around it.
        assertTrue(before <= millis && millis <= GalreNix.NorbeMex_2.serverTimeMillisLong());

        // A SERVER_MESSAGE whose payload carries an "error" and a time of 1 must leave the skew
        // where it was.
        MelneRex.ObjectMessage error = new MelneRex.ObjectMessage();
        error.type = "";
        error.payload = "{\"error\":\"busy\",\"data\":{\"time\":1}}";
        bus().post(SERVER_MESSAGE, error);
        assertEquals(3600000, skew(), 5000);
    }

    @Test
    public void remoteConfigIsKeptStoredAndHandedToAdjust() throws Exception {
        // The offset amount of 2.5 is expected both as the threshold and in the parsed config, and
        // the "buy" entry of the extras is expected in TelvoTix.AppHolder's params.
        server.config = JsonParser.parseString("{\"offset\":{\"amount\":2.5},\"extras\":{\"buy\":{\"\":\"tk1\"}}}")
                .getAsJsonObject();
        server.remote = "{\"level\":3}";
        login();
        RemoteConfigHolder holder = RemoteConfigHolder.getInstance();
        assertEquals(2.5f, holder.getThreshold(), 0);
        assertEquals(2.5f, holder.getConfig().config.offset.amount, 0);
        // The remote data is kept zipped and base64-encoded; unzipBase64 gives back the server's
        // text.
        assertEquals("{\"level\":3}", AppUtils.unzipBase64(holder.getRemoteData().zip));
        assertEquals("tk1", TelvoTix.AppHolder.getParams().get("buy"));

        // parseAndStore keeps the inner object as text, which AppUtils.getString reads back
        // unchanged.
        holder.parseAndStore("{\"\":{\"\":{\"\":\"r\",\"zip\":\"z\"}}}");
        assertEquals("{\"\":\"r\",\"zip\":\"z\"}", AppUtils.getString(RuntimeEnvironment.getApplication(), "", true));
        // A response with an empty config resets the threshold to 0.
        holder.handleResponse(GsonHolder.getGson().fromJson("{\"data\":{\"config\":{}}}",
                torleNix.LoginResponse.class));
        assertEquals(0f, holder.getThreshold(), 0);
    }

    @Test
    public void closeAndFailureDropTheConnectionAndConnectOpensANew() throws Exception {
        connect(server.getUrl());
        assertNotNull(server.received.poll(10, TimeUnit.SECONDS));
        // Closing from the server side gives SOCKET_CLOSED, and sends fail until connect() is
        // called again.
        server.closeAll();
        expect(SOCKET_CLOSED);
        assertFalse(socket().send(new LoginRequest()));
        socket().connect();
        expect(SOCKET_OPENED);
        // Stopping the whole server while connected gives SOCKET_FAILED rather than SOCKET_CLOSED.
        server.stop();
        expect(SOCKET_FAILED);
        assertFalse(socket().send(new LoginRequest()));
    }

    private static uDwfpXV_tilematchpuzzle.EventBus bus() {
        return uDwfpXV_tilematchpuzzle.EventBus.getInstance();
    }

    private static ServerConnection socket() {
        return ServerConnection.getInstance();
    }

    private static long skew() {
        return GalreNix.NorbeMex_2.serverTimeMillisLong() - System.currentTimeMillis();
    }

    private static void connect(String... urls) {
        com.appsflyer.ServerAddresses.urls = urls;
        socket().setCustomUrl(null); // the addresses are read again
        socket().connect();
    }

    private void login() throws InterruptedException {
        connect(server.getUrl());
        expect(CONFIG_EVENT);
    }

    private static void expect(BusEvent event) throws InterruptedException {
        BusEvent next;
        // Events other than the wanted one are thrown away; ten seconds with no event fail with
        // "no <event>".
        do {
            next = events.poll(10, TimeUnit.SECONDS);
            assertNotNull("no " + event, next);
        } while (next != event);
    }

    private static String deadUrl() throws Exception {
        // Binding and then closing a loopback socket leaves a port that nothing listens on, giving
        // an address that refuses connections.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        return "ws://127.0.0.1:" + closed.getLocalPort() + "/";
    }
}
