/*
 * Base type whose subclasses each turn their own fields into a JSONObject.
 */
package telvoRix;

import org.json.JSONObject;

public abstract class JsonEntry {
    public abstract JSONObject toJSONObject();

}
