/*
 * Queues events and uploads them in batches from one background HandlerThread. enqueue adds a
 * PendingEvent under a lock on pendingList and posts message 1; the handler thread then runs
 * sendPending, which takes the whole queue, and sendBatch, which has buildRequest number the
 * events and posts them as one JSON request. Batches that fail to build or get no reply go back to
 * the front of the queue. init() must run before enqueue or setBaseUrl, because both post to the
 * handler it creates.
 */
package alsaLix;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import TordeTor.DebugLog;

import java.util.LinkedList;
import java.util.List;

import PrivoRix.Xor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import telvoRix.JsonEntry;

class EventUploader {

    private static String TAG = Xor.xorToString(new byte[]{}, "");

    /**
     * Shared by the threads that call enqueue and the handler thread, so every access locks on
     * this list; events put back go in at index 0 to stay ahead of newer ones.
     */
    private final List<PendingEvent> pendingList = new LinkedList<>();

    private Handler handler;
    private HandlerThread handlerThread;

    private Context mContext;

    // Kept here, not in the preferences: every preference key is "" at run time, where the counter, the URL
    // and the other stored values would overwrite each other
    private volatile long counter = 0L;
    private volatile String baseUrl = "";

    public EventUploader() {
        mContext = AppContext.getContext();
    }

    /**
     * Binds the handler to the new thread's looper; only message 1 is acted on, and it runs
     * sendPending on that thread.
     */
    public void init() {
        handlerThread = new HandlerThread(Xor.xorToString(new byte[]{}, ""));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    sendPending();
                }
            }
        };
    }

    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(handler);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    void enqueue(String content, JsonEntry event) {
        synchronized (pendingList) {
            PendingEvent pendingEvent = new PendingEvent(content, event);
            pendingList.add(pendingEvent);
        }

        DebugLog.v(TAG, Xor.xorToString(new byte[]{}, ""));

        scheduleMessage(1);
    }

    /**
     * Dropping any queued message of the same kind first makes a burst of enqueue calls collapse
     * into one pending send.
     */
    void scheduleMessage(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    /**
     * With no network or no app id it returns and leaves the queue as it is; nothing tries again
     * until the next enqueue or setBaseUrl posts message 1.
     */
    private void sendPending() {
        if (!DeviceInfo.isNetworkConnected(mContext)
                || TextUtils.isEmpty(AppInfo.getAppId())) {
            DebugLog.v(TAG, Xor.xorToString(new byte[]{}, ""));
            return;
        }
        List<PendingEvent> pending;

        // Copying and clearing under the lock lets enqueue keep adding while the network calls run
        // without holding it.
        synchronized (pendingList) {
            if (pendingList.size() == 0) {
                return;
            }

            pending = new LinkedList<>(pendingList);
            pendingList.clear();
        }

        sendBatch(pending);
    }

    private void sendBatch(List<PendingEvent> pending) {
        // Must be collected before buildRequest, which gives every id-0 event an id; afterwards
        // these are exactly the events this batch numbered.
        List<PendingEvent> renewList = new LinkedList<>();
        for (PendingEvent event : pending) {
            if (event.getEventId() == 0L) {
                renewList.add(event);
            }
        }

        JSONObject obj = buildRequest(pending);
        // Building failed, so the whole batch goes back in front with any ids it was already
        // given.
        if (obj == null) {
            DebugLog.e(TAG, Xor.xorToString(new byte[]{}, ""));
            synchronized (pendingList) {
                pendingList.addAll(0, pending);
            }
            return;
        }

        String objStr = obj.toString();
        DebugLog.v(TAG, Xor.xorToString(new byte[]{}, "") + objStr);

        String response = TordeTor.AppUtils.postRequest(getUrl(Xor.xorToString(new byte[]{}, "")), objStr);

        if (response == null) {
            DebugLog.v(TAG, Xor.xorToString(new byte[]{}, "") + objStr);
            synchronized (pendingList) {
                pendingList.addAll(0, pending);
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int ret = jsonObject.getInt(Xor.xorToString(new byte[]{}, ""));
                DebugLog.v(TAG, Xor.xorToString(new byte[]{}, "") + response);

                // Any reply other than -1 ends the batch, and its events are not queued again; an
                // unparsable reply does the same.
                if (ret != 0) {
                    Log.e(TAG, Xor.xorToString(new byte[]{}, "") + response);
                }

                // reset the counter and re-queue the events that were numbered in this batch
                if (ret == -1) {
                    saveCounter(0L);
                    for (PendingEvent pendingEvent : renewList) {
                        pendingEvent.setEventId(0L);
                    }
                    synchronized (pendingList) {
                        pendingList.addAll(0, renewList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the upload body and assigns ids as a side effect. Example: counter 41 and three new
     * events give ids 42, 43 and 44, a first-id field of 42, and a saved counter of 44; an event
     * that already has an id keeps it and does not advance the count. Returns null if the id fetch
     * or JSON fails.
     */
    private JSONObject buildRequest(List<PendingEvent> pending) {
        String appid = AppInfo.getAppId();
        int nonce = TordeTor.AppUtils.randomInt();
        JSONArray eLst = new JSONArray();
        JSONObject req = new JSONObject();

        try {
            long eid = getStoredCounter();
            // no stored counter yet: fetch the starting id from the server
            if (eid == 0L) {
                JSONObject eidJSON = new JSONObject();
                eidJSON.put(Xor.xorToString(new byte[]{}, ""), appid);
                DebugLog.v(TAG, Xor.xorToString(new byte[]{}, ""));
                String eid_resp = TordeTor.AppUtils.postRequest(getUrl(Xor.xorToString(new byte[]{}, "")), eidJSON.toString());
                if (eid_resp == null) {
                    DebugLog.e(TAG, Xor.xorToString(new byte[]{}, ""));
                    return null;
                }
                JSONObject eidObj = new JSONObject(eid_resp);
                int ret = eidObj.optInt(Xor.xorToString(new byte[]{}, ""));
                if (ret != 0) {
                    DebugLog.e(TAG, Xor.xorToString(new byte[]{}, "") + ret);
                    return null;
                }

                // optLong gives 0 when the field is missing, so numbering would then start at 1.
                eid = eidObj.optLong(Xor.xorToString(new byte[]{}, ""));
            }


            String numname = Xor.xorToString(new byte[]{}, "");
            long firstId = eid + 1L;
            req.put(numname, firstId);

            DebugLog.v(TAG, Xor.xorToString(new byte[]{}, "") + firstId + Xor.xorToString(new byte[]{}, "") + pending.size());
            for (PendingEvent event : pending) {
                if (event.getEventId() == 0L) {
                    ++eid;
                    event.setEventId(eid);
                }

                JSONObject eobj = new JSONObject();
                eobj.put(Xor.xorToString(new byte[]{}, ""), event.getEventId());
                eobj.put(Xor.xorToString(new byte[]{}, ""), event.getNonce());
                eobj.put(Xor.xorToString(new byte[]{}, ""), event.getContent());
                eobj.put(Xor.xorToString(new byte[]{}, ""), event.getEvent().toJSONObject());

                eLst.put(eobj);
            }
            // Saved before the upload is sent, so new events never get ids that a failed send
            // already used.
            saveCounter(eid);

            req.put(Xor.xorToString(new byte[]{}, ""), nonce);
            req.put(Xor.xorToString(new byte[]{}, ""), appid);
            req.put(Xor.xorToString(new byte[]{}, ""), eLst);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return req;
    }

    /**
     * Held only in memory, so a new EventUploader starts at 0 and asks the server for its start
     * id.
     */
    private long getStoredCounter() {
        return counter;
    }

    void saveCounter(long eid) {
        counter = eid;
    }

    // The base URL the login gave; sends what waits for it
    void setBaseUrl(String url) {
        baseUrl = url;
        scheduleMessage(1);
    }

    /**
     * Plain concatenation with no separator added between the base URL and the endpoint.
     */
    private String getUrl(String ep) {
        String prefix = baseUrl;
        return prefix + ep;
    }

}
