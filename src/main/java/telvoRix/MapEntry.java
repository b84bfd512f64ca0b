/*
 * Turns a name and an optional map of values into a JSONObject: the name goes under one key, and
 * the map's entries are copied into a nested JSONObject stored under a second key. Failures are
 * printed rather than thrown, so callers always get an object back.
 */
package telvoRix;

import java.util.Map;

import org.json.JSONObject;

//将字符串json和一个内部Map转换
public class MapEntry extends JsonEntry {
    String name;
    Map<String,Object> values=null;
    public MapEntry(String name,Map<String,Object> values){
        this.name=name;
        this.values=values;
    }
    @Override
    public JSONObject toJSONObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), name);
            if (values != null) {
                JSONObject jObjValues = new JSONObject();

                // Each entry has its own try, so one rejected value, such as a NaN Double that
                // JSONObject refuses, is skipped while the rest are still copied.
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    try {
                        jObjValues.put(entry.getKey(), entry.getValue());
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // This is attached after the loop, so it holds every accepted entry; an empty map
                // gives an empty nested object.
                jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), jObjValues);
            }
        }catch (Exception exp){
            exp.printStackTrace();
        }
        return jObj;
    }
}
