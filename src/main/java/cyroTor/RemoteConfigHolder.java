/*
 * Keeps one shared copy of a server-supplied config Holder and a LoginResponse.RemoteData record,
 * filled either from a login response or lazily from JSON in app storage. handleResponse replaces
 * whatever the response carries, unzips the remote data's zip text into decodedZip and hands one
 * value per config extras entry to AdjustWrapper as global parameters. parseAndStore copies two
 * sections of a raw JSON reply into storage, and getConfig and getRemoteData read stored JSON back
 * through Gson whenever their field is still null. getThreshold derives a number from the current
 * config.
 */
package cyroTor;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ContextHolder;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import torleNix.Lookup.Holder;
import torleNix.LoginResponse;

import org.json.JSONObject;

public class RemoteConfigHolder {
    /**
     * Filled once by the static block and used only as the tag of the debug-only verbose log in
     * handleResponse.
     */
    private static String TAG = "";

    static {
        TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");
    }

    private static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder();

    /**
     * Null means nothing has been received or loaded yet, so getConfig retries the storage read on
     * every call until a config is found.
     */
    private Holder config = null;
    private LoginResponse.RemoteData remoteData = null;
    /**
     * Keeps the last non-empty unzip result; a later empty decode leaves it unchanged.
     */
    private String decodedZip = "";

    public static RemoteConfigHolder getInstance() {
        return INSTANCE;
    }

    /**
     * serverResponse itself must be non-null, since its data field is read first; a response
     * without data changes nothing.
     */
    public void handleResponse(LoginResponse serverResponse) {
        if (serverResponse.data == null) {
            return;
        }

        // configKey is copied even when it is null, as long as config is present.
        if (serverResponse.data.config != null) {
            Holder config = new Holder();
            config.config = serverResponse.data.config;
            config.key = serverResponse.data.configKey;
            this.config = config;
        }

        // A partial record lacking key or zip is ignored, so an earlier valid record stays in
        // place.
        if (serverResponse.data.remoteData != null
                && !TextUtils.isEmpty(serverResponse.data.remoteData.key)
                && !TextUtils.isEmpty(serverResponse.data.remoteData.zip)) {
            this.remoteData = serverResponse.data.remoteData;
        }

        // Reads the field rather than the response, so a record kept from an earlier call is
        // decoded again even when this response had none.
        if (remoteData != null && !TextUtils.isEmpty(remoteData.zip)) {
            String decoded = TordeTor.AppUtils.unzipBase64(remoteData.zip);
            if (!TextUtils.isEmpty(decoded)) {
                decodedZip = decoded;
                if (lanvoVio.AppUtils.isDebug(ContextHolder.getApplication())) {
                    Log.v(TAG, decodedZip);
                }
            }
        }

        // Falls back to stored JSON when neither this nor an earlier response supplied a config.
        Holder config = getConfig();
        if (config != null && config.config != null
                && config.config.extras != null
                && !config.config.extras.isEmpty()) {
            try {
                Iterator<Map.Entry<String, Map<String, String>>> iterator = config.config.extras.entrySet().iterator();
                // For extras {"a": {<inner key>: "1"}} this builds {"a": "1"}; an entry with a
                // null inner map throws, and the catch below drops every parameter collected so
                // far.
                Map temp = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    temp.put(entry.getKey(), entry.getValue().get(PrivoRix.Xor.xorToString(new byte[]{}, "")));
                }
                if (!temp.isEmpty()) {
                    com.appsflyer.AdjustWrapper.addGlobalParameters(temp);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Parsing the root or its nested object aborts both sections, while each section has its own
     * try, so a failure in the first still lets the second be stored.
     */
    public void parseAndStore(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr)
                    .getJSONObject(PrivoRix.Xor.xorToString(new byte[]{}, ""));

            try {
                if (json.has(PrivoRix.Xor.xorToString(new byte[]{}, ""))
                        && json.has(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
                    JSONObject zip = json.getJSONObject(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    String id = json.getString(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(id)) {
                        // Only the nested object and the non-empty id string are kept; other
                        // fields of the section are not stored.
                        JSONObject temp = new JSONObject();
                        temp.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), zip);
                        temp.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), id);
                        String data = temp.toString();
                        if (!TextUtils.isEmpty(data)) {
                            TordeTor.AppUtils.putString(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), data, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (json.has(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
                    JSONObject remote = json.getJSONObject(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    if (remote.has(PrivoRix.Xor.xorToString(new byte[]{}, ""))
                            && remote.has(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
                        String zip1 = remote.getString(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                        if (!TextUtils.isEmpty(zip1)) {
                            // Here the whole section is stored as it came, extra fields included,
                            // once its string field is non-empty.
                            String data = remote.toString();
                            if (!TextUtils.isEmpty(data)) {
                                TordeTor.AppUtils.putString(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), data, true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Holder getConfig() {
        if (config == null) {
            config = loadConfig();
        }
        return config;
    }

    public LoginResponse.RemoteData getRemoteData() {
        if (remoteData == null) {
            remoteData = loadRemoteData();
        }
        return remoteData;
    }

    /**
     * Returns offset.amount, e.g. 2.5 for an offset of 2.5, and 0 when config, its inner config or
     * offset is missing.
     */
    public float getThreshold() {
        Holder config = getConfig();
        if (config != null && config.config != null && config.config.offset != null) {
            return config.config.offset.amount;
        }
        return 0;
    }

    private Holder loadConfig() {
        String json = TordeTor.AppUtils.getString(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            // Malformed JSON makes Gson throw, and nothing here catches it, so it reaches the
            // caller of getConfig.
            Holder config = GsonHolder.getGson().fromJson(json, Holder.class);
            if (config != null && config.config != null) {
                return config;
            }
        }
        return null;
    }

    private LoginResponse.RemoteData loadRemoteData() {
        String json = TordeTor.AppUtils.getString(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            LoginResponse.RemoteData remote = GsonHolder.getGson().fromJson(json, LoginResponse.RemoteData.class);
            // Applies the same key-and-zip rule as handleResponse, so an incomplete stored record
            // reads as absent.
            if (remote != null && !TextUtils.isEmpty(remote.key) && !TextUtils.isEmpty(remote.zip)) {
                return remote;
            }
        }
        return null;
    }
}
