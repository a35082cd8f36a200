package o;

import java.util.HashMap;
import java.util.Map;

// Named values kept by the app (RsaCryptor looks up its key's entry here).
public class ValueStore {
    private final Map<String, String> values = new HashMap<>();

    public String find(String key) {
        return values.get(key);
    }
}
