package cyroTor;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ContextHolder;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import torleNix.Lookup.Holder;
import torleNix.uz4jgUm_tilematchpuzzle_2;

import org.json.JSONObject;

public class RemoteConfigHolder {
    private static String TAG = "";

    static {
        TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");
    }

    private static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder();

    private Holder config = null;
    private uz4jgUm_tilematchpuzzle_2.PrivoRix_2 remoteData = null;
    private String decodedZip = "";

    public static RemoteConfigHolder getInstance() {
        return INSTANCE;
    }

    public void handleResponse(uz4jgUm_tilematchpuzzle_2 serverResponse) {
        if (serverResponse.data == null) {
            return;
        }

        if (((uz4jgUm_tilematchpuzzle_2.LorroZa_2) serverResponse.data).cZE0uwg_tilematchpuzzle != null) {
            Holder config = new Holder();
            config.config = ((uz4jgUm_tilematchpuzzle_2.LorroZa_2) serverResponse.data).cZE0uwg_tilematchpuzzle;
            config.key = ((uz4jgUm_tilematchpuzzle_2.LorroZa_2) serverResponse.data).vn0sic8_tilematchpuzzle;
            this.config = config;
        }

        if (((uz4jgUm_tilematchpuzzle_2.LorroZa_2) serverResponse.data).No5OTGc_tilematchpuzzle != null
                && !TextUtils.isEmpty(((uz4jgUm_tilematchpuzzle_2.LorroZa_2) serverResponse.data).No5OTGc_tilematchpuzzle.ynnX6Y3_tilematchpuzzle)
                && !TextUtils.isEmpty(((uz4jgUm_tilematchpuzzle_2.LorroZa_2) serverResponse.data).No5OTGc_tilematchpuzzle.zip)) {
            this.remoteData = ((uz4jgUm_tilematchpuzzle_2.LorroZa_2) serverResponse.data).No5OTGc_tilematchpuzzle;
        }

        if (remoteData != null && !TextUtils.isEmpty(remoteData.zip)) {
            String decoded = TordeTor.AppUtils.unzipBase64(remoteData.zip);
            if (!TextUtils.isEmpty(decoded)) {
                decodedZip = decoded;
                if (lanvoVio.AppUtils.isDebug(ContextHolder.getApplication())) {
                    Log.v(TAG, decodedZip);
                }
            }
        }

        Holder config = getConfig();
        if (config != null && config.config != null
                && config.config.extras != null
                && !config.config.extras.isEmpty()) {
            try {
                Iterator<Map.Entry<String, Map<String, String>>> iterator = config.config.extras.entrySet().iterator();
                Map temp = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    temp.put(entry.getKey(), entry.getValue().get(PrivoRix.Xor.xorToString(new byte[]{}, "")));
                }
                if (!temp.isEmpty()) {
                    com.appsflyer.PrivoRix_2.addGlobalParameters(temp);
                }
            } catch (Exception ignored) {
            }
        }
    }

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

    public uz4jgUm_tilematchpuzzle_2.PrivoRix_2 getRemoteData() {
        if (remoteData == null) {
            remoteData = loadRemoteData();
        }
        return remoteData;
    }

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
            Holder config = GsonHolder.getGson().fromJson(json, Holder.class);
            if (config != null && config.config != null) {
                return config;
            }
        }
        return null;
    }

    private uz4jgUm_tilematchpuzzle_2.PrivoRix_2 loadRemoteData() {
        String json = TordeTor.AppUtils.getString(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            uz4jgUm_tilematchpuzzle_2.PrivoRix_2 remote = GsonHolder.getGson().fromJson(json, uz4jgUm_tilematchpuzzle_2.PrivoRix_2.class);
            if (remote != null && !TextUtils.isEmpty(remote.ynnX6Y3_tilematchpuzzle) && !TextUtils.isEmpty(remote.zip)) {
                return remote;
            }
        }
        return null;
    }
}
