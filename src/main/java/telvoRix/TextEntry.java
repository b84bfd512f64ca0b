/*
 * Stores a name and a string value in a new JSONObject under two keys from
 * PrivoRix.Xor.xorToString. A null value is dropped, and errors are printed, not thrown.
 */
package telvoRix;

import org.json.JSONException;
import org.json.JSONObject;

public class TextEntry extends JsonEntry {
    String name;
    String value;
    public TextEntry(String name,String value){
        this.name=name;
        this.value=value;
    }
    @Override
    public JSONObject toJSONObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), name);
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }
}
