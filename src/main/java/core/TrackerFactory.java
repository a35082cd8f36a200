package core;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the analytics vendor's entry point: one TrackerClient per instance name. */
public final class TrackerFactory {
    private static final Map<String, TrackerClient> CLIENTS = new HashMap<>();

    private TrackerFactory() {
    }

    public static synchronized TrackerClient getInstance(String name) {
        TrackerClient client = CLIENTS.get(name);
        if (client == null) {
            client = new TrackerClient(name);
            CLIENTS.put(name, client);
        }
        return client;
    }

    public static TrackerClient getDefault() {
        return getInstance("");
    }
}
