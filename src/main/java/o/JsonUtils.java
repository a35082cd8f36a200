/*
 * Static JSON and string helpers: copyObject makes a shallow copy of a JSONObject's top-level
 * entries, and normalizeKey lower-cases a key or substitutes a fixed default name, using isEmpty
 * for the null-or-empty test.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private static DebugConfig config = DebugConfig.getInstance();

    // Copies the top-level entries of the given object; null on failure.
    static JSONObject copyObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        int sz = 0;
        JSONArray jsonArray = null;
        try {
            // names() gives null for an empty object, so sz stays 0 and an empty copy is returned.
            jsonArray = json.names();
        } catch (ArrayIndexOutOfBoundsException e) {
            if (config.enabled) {
                int n = config.level;
            }
        }
        if (jsonArray != null) {
            sz = jsonArray.length();
        }
        String[] names = new String[sz];
        int i = 0;
        while (i < sz) {
            names[i] = jsonArray.optString(i);
            ++i;
        }
        try {
            // This constructor copies only the listed names, so nested objects are shared rather
            // than duplicated.
            return new JSONObject(json, names);
        } catch (JSONException e) {
            if (!config.enabled) return null;
            int level = config.level;
        }
        return null;
    }

    public static boolean isEmpty(String target) {
        if (target == null) return true;
        if (target.length() != 0) return false;
        return true;
    }

    // A null or empty key maps to the default instance name.
    static String normalizeKey(String key) {
        // Example: "Main" and "MAIN" both become "main", so keys that differ only in case resolve
        // to one entry.
        if (!JsonUtils.isEmpty(key)) return key.toLowerCase();
        return "$default_instance";
    }
}
