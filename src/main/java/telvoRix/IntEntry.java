/*
 * Puts a key and an int value into a new JSONObject under two keys produced by
 * PrivoRix.Xor.xorToString.
 */
package telvoRix;

import org.json.JSONException;
import org.json.JSONObject;

//将字符串json和一个内部value转换
public class IntEntry extends JsonEntry {
    String key;
    int value;

    public IntEntry(String key,int value){
        this.key=key;
        this.value=value;
    }
    @Override
    public JSONObject toJSONObject() {
        JSONObject jObj = new JSONObject();
        // A JSONException is only printed, and the object is returned as filled so far, never
        // null.
        try {
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), key);
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }
}
