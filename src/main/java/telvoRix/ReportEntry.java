/*
 * Holds one report record (key, type, id, name, extra text, a double amount and four optional
 * strings) and writes it into a flat JSONObject. The six-argument constructor leaves detail1,
 * detail2, network and detail3 null. toJSONObject still puts them, but org.json drops a key whose
 * value is null, so those keys are then absent.
 */
package telvoRix;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEntry extends JsonEntry {
    String key;
    String type;
    String id;
    String name;
    String extra;
    double amount;

    String detail1;
    String detail2;
    String network;
    String detail3;

    /**
     * Six-argument form; the four detail fields stay null.
     */
    public ReportEntry(String key,String type,String id,String name,String extra,double amount){
        this.key=key;
        this.type=type;
        this.id=id;
        this.name=name;
        this.extra=extra;
        this.amount=amount;
    }

    /**
     * Ten-argument form that sets every field.
     */
    public ReportEntry(String key,String type,String id,String name,String extra,double amount
            ,String detail1,String detail2,String network,String detail3){
        this.key=key;
        this.type=type;
        this.id=id;
        this.name=name;
        this.extra=extra;
        this.amount=amount;

        this.detail1=detail1;
        this.detail2=detail2;
        this.network=network;
        this.detail3=detail3;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jObj = new JSONObject();
        try {


            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), key);
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), type);

            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), id);

            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), name);
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), extra);
            // A NaN or infinite amount makes this put throw, so the catch skips the four detail
            // puts that follow as well.
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), amount);

            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), detail1);
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), detail2);
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), network);
            jObj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), detail3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }
}
