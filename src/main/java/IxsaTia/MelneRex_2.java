/*
 * Holds one lazily created bus listener and routes string-typed messages by their type, either to
 * a JSON parser or to a second handler. The parser returns early when the root carries a marker
 * key; otherwise it reads a nested object and a string from one section and wraps both into a new
 * JSON object.
 */
package IxsaTia;

import android.text.TextUtils;

import org.json.JSONObject;

public class MelneRex_2 implements
        uDwfpXV_tilematchpuzzle.BusListener {

    private static MelneRex_2 instance;

    /**
     * Builds the instance on the first call and returns the same object afterwards; the null check
     * is not synchronized.
     */
    public static MelneRex_2 getInstance() {
        if (instance == null) {
            instance = new MelneRex_2();
        }
        return instance;
    }

    public void init() {
    }

    /**
     * Private so that instances come only through getInstance.
     */
    private MelneRex_2() {
    }

    @Override
    public void onEvent(uDwfpXV_tilematchpuzzle.BusEvent event, Object data) {
    }

    /**
     * The first matching comparison wins, and type must be non-null or equals throws.
     */
    private void dispatch(MelneRex.ObjectMessage message) {
        String type = message.type;
        if (type.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
            parseData(message.payload);
        } else if (type.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
            handleOther(message.payload);
        }

    }

    private void parseData(String data) {
        try {
            JSONObject root = new JSONObject(data);
            if (root.has(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
                return;
            }
            // getJSONObject and getString throw JSONException on a missing or mistyped key, so
            // such input ends in the catch below instead of reaching the null check.
            JSONObject section = root.getJSONObject(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            JSONObject content = section.getJSONObject(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            String value = section.getString(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            if (content != null && !TextUtils.isEmpty(value)) {
                JSONObject entity = new JSONObject();
                entity.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), content);
                entity.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), value);
                TextUtils.isEmpty(entity.toString());
            }
        } catch (Exception e) {
            // Malformed JSON and missing keys are only printed; nothing is returned or rethrown.
            e.printStackTrace();
        }
    }

    private void handleOther(String data) {
    }

}
