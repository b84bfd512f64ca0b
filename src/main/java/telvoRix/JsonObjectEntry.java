/*
 * Wraps a name and an optional JSONObject in a new JSONObject, with both keys coming from
 * PrivoRix.Xor.xorToString.
 */
package telvoRix;

import org.json.JSONObject;

public class JsonObjectEntry extends JsonEntry {
    JSONObject object =null;
    String name;

    public JsonObjectEntry
            (String name,JSONObject object){
        this.name= name;
        this.object =object;
    }
    @Override
    public JSONObject
    toJSONObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), name);
            // A null object is skipped, so the result then carries only the name.
            if (object !=null){
                jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), object);
            }
        }catch (Exception exp) {
            exp.printStackTrace();
        }
        return jObj;
        }
    }
