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

    public ReportEntry(String key,String type,String id,String n,String e,double amount){
        this.key=key;
        this.type=type;
        this.id=id;
        this.name=n;
        this.extra=e;
        this.amount=amount;
    }

    public ReportEntry(String key,String type,String id,String n,String e,double amount
            ,String d1,String d2,String net,String d3){
        this.key=key;
        this.type=type;
        this.id=id;
        this.name=n;
        this.extra=e;
        this.amount=amount;

        this.detail1=d1;
        this.detail2=d2;
        this.network=net;
        this.detail3=d3;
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
