package state;

import java.util.HashMap;

import org.json.simple.JSONObject;

/**
 * Saved state of a widget: a JSON object. After a round trip through StateParser, numbers come
 * back as Long, nested objects as StateMap and arrays as StateList; keys are always strings.
 */
public class StateMap extends HashMap<String, Object> {

    /**
     * Children are stored under their count, written as a string like every other key.
     */
    public Object put(int key, Object value) {
        // put(3, x) stores under "3", replacing any value already under the string key "3".
        return put(Integer.toString(key), value);
    }

    public String encode() {
        // Values must be of types json-simple can write.
        return JSONObject.toJSONString(this);
    }
}
