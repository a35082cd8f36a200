/*
 * Keeps one ClientInstance per normalized key and creates it on first request; getDefault passes
 * null, which normalizeKey maps to the default name.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class LoggerCache {
    private static Map<String, ClientInstance> cancelAll = new HashMap<>();

    public static ClientInstance getDefault() {
        return LoggerCache.get(null);
    }

    /**
     * Synchronized so two threads asking for a new key never create two instances.
     */
    public static synchronized ClientInstance get(String key) {
        key = JsonUtils.normalizeKey(key);
        ClientInstance instance = cancelAll.get(key);
        if (instance != null) return instance;
        instance = new ClientInstance(key);
        cancelAll.put(key, instance);
        return instance;
    }
}
