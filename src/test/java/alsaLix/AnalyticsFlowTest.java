/*
 * Checks how AnalyticsManager holds analytics entries until login, then posts them to an HTTP
 * endpoint played by MockWebServer, all under Robolectric. Each test logs entries first. connect()
 * then registers the connectivity service, queues canned answers and logs in with the mock
 * server's URL. take() reads the next recorded POST and reduces its JSON body to a list of values.
 * Each upload uses the next queued answer, so a test's answer list must line up one for one with
 * the requests it expects.
 */
package alsaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import GalreNix.NorbeMex_2;

// Each test's @Config differs, so each has a sandbox of its own: AnalyticsManager and its uploader start anew there
@RunWith(RobolectricTestRunner.class)
public class AnalyticsFlowTest {

    /**
     * The application that init and the login both receive; Robolectric gives each test's sandbox
     * its own.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One server per test; stop() shuts it down after each test so queued answers and its port
     * don't carry over.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    // The network, under the hidden service name "", then the login: the queue goes to the server
    private void connect(String... answers) {
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(
                "", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        for (String answer : answers) {
            // A null answer becomes an HTTP 500, so a test can place a failed upload at a chosen
            // point in the sequence.
            server.enqueue(answer == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(answer));
        }
        // The URL is "/up/" but take() expects the request line "POST /up", so the uploader posts
        // to the URL without its trailing slash.
        AnalyticsManager.onLoginSuccess("u1", server.url("/up/").toString());
        // Runs the work the login posted to the main looper, so the upload has started before
        // take() waits.
        ShadowLooper.idleMainLooper();
    }

    // Every JSON key is "" at run time: the starting id's request is {"": appId}, a batch {"": [{"": {"": value}}]}
    private List<Object> take() throws Exception {
        // Waits up to ten seconds; on timeout takeRequest returns null and the next line fails
        // with a NullPointerException rather than an assertion message.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /up HTTP/1.1", request.getRequestLine());
        Object body = new JSONObject(request.getBody().readUtf8()).get("");
        List<Object> values = new ArrayList<>();
        // Runs only for an array body; each element's nested value is turned into text, so the
        // number 7 becomes "7" and a JSON object becomes its JSON text.
        for (int i = 0; body instanceof JSONArray && i < ((JSONArray) body).length(); i++) {
            values.add(String.valueOf(((JSONArray) body).getJSONObject(i).getJSONObject("").get("")));
        }
        // A non-array body, as in the starting id's request, comes back as a one-element list,
        // e.g. List.of("com.android.game").
        return body instanceof JSONArray ? values : List.of(body);
    }

    @Test
    @Config(instrumentedPackages = "alsaLix")
    public void initStartsTheTrackerAndLogsTheStart() {
        // MobclickAgent keeps the calls it receives in a static list; clearing it leaves only the
        // calls this test causes.
        MobclickAgent.calls.clear();
        // Logging before init is expected to write an error log and to reach MobclickAgent not at
        // all.
        AnalyticsManager.logValue("early", 1);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.type == Log.ERROR));
        assertTrue(MobclickAgent.calls.isEmpty());

        AnalyticsManager.init(app);
        // init is expected to register exactly one broadcast receiver on the application.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        // the start events' names are hidden (""), so only Umeng's start event goes
        assertEquals(Collections.singletonList(Arrays.<Object>asList("onEvent", "")), MobclickAgent.calls);
        ShadowLog.clear();
        // After init the same kind of call writes no error log.
        AnalyticsManager.logValue("late", 1);
        assertFalse(ShadowLog.getLogs().stream().anyMatch(item -> item.type == Log.ERROR));
    }

    @Test
    @Config(instrumentedPackages = "telvoRix")
    public void eachLogCallQueuesItsEntryButNotRepeatsOrEmptyNames() throws Exception {
        AnalyticsManager.init(app);
        // Two identical events: the expected batch holds {"k":"v"} once, so the repeat adds
        // nothing.
        AnalyticsManager.logEvent("m", Collections.<String, Object>singletonMap("k", "v"));
        AnalyticsManager.logEvent("m", Collections.<String, Object>singletonMap("k", "v"));
        AnalyticsManager.logValue("v", 7);
        // Calls made through NorbeMex_2 join the same queue in call order, so "on" follows "7".
        NorbeMex_2.logEventStatus("s", "on");
        NorbeMex_2.logEventNormal("n", "{\"x\":1}");
        AnalyticsManager.logCheckedEvent("p", "q");
        AnalyticsManager.logCheckedEvent("p", "q");
        AnalyticsManager.logJsonEvent("j", "{\"y\":2}");
        // This second "j" call adds nothing to the batch; only {"y":2} appears.
        AnalyticsManager.logJsonEvent("j", "not json");
        // Of all these arguments, only the last one, "bank", appears as the entry's value in the
        // batch.
        AnalyticsManager.logEvent("r", "rid", "sid", "sn", "st", 1.5, "su", "act", "tid", "bank");
        // An empty event name adds no entry.
        AnalyticsManager.logEvent("", "empty");
        // Two answers: one for the starting-id request and one for the batch.
        connect("{\"\":0}", "{\"\":0}");

        // The first request carries the starting id; only the batch that follows it is checked.
        take();
        assertEquals(List.of("{\"k\":\"v\"}", "7", "on", "{\"x\":1}", "q", "{\"y\":2}", "bank"), take());
    }

    @Test
    @Config(instrumentedPackages = {"alsaLix", "telvoRix"})
    public void uploadSendsOneBatchKeepsItOnFailureAndRenumbersOnMinusOne() throws Exception {
        AnalyticsManager.init(app);
        // Logged before login, so "a" waits in the queue until connect().
        AnalyticsManager.logValue("a", 1, true);
        // The answers in the order they are used: "not json" for the first id request, {"":0} for
        // the second, a 500 for the batch of 1 and 2, {"":-1} for the batch of 1, 2 and 3, then
        // {"":0} for a new id request and {"":0} for the batch of 3 and 4.
        connect("not json", "{\"\":0}", null, "{\"\":-1}", "{\"\":0}", "{\"\":0}");

        // a starting id that is not JSON keeps the batch for the next upload
        assertEquals(List.of("com.android.game"), take());
        AnalyticsManager.logValue("b", 2, true);
        // The upload after logging "b" starts with a starting-id request again.
        assertEquals(List.of("com.android.game"), take());
        // This batch gets the 500 answer, and its entries are still present in the next batch.
        assertEquals(List.of("1", "2"), take());
        AnalyticsManager.logValue("c", 3, true);
        // numbered already: no new starting id
        assertEquals(List.of("1", "2", "3"), take());
        AnalyticsManager.logValue("d", 4, true);
        // After the -1 answer the next upload first asks for a starting id again, and the batch
        // after it holds only 3 and 4.
        assertEquals(List.of("com.android.game"), take());
        assertEquals(List.of("3", "4"), take());
    }
}
