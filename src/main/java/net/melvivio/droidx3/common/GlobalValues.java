package net.melvivio.droidx3.common;

import net.melvivio.droidx3.engine.ScanResult;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scan module's shared state: the malware found, in four stores (1 and 3: apps keyed by package
 * name; 2 and 4: files keyed by path; 3 and 4 are the ones reported from a notification), the log switch,
 * the engine version and the longest time a policy update may take (ms).
 */
public final class GlobalValues {
    private static final HashMap<Integer, ConcurrentHashMap<String, ScanResult>> stores = new HashMap<>();
    private static boolean dxLogView;
    private static String engineVersion = "";
    private static int updateMaxTime = 60000;

    private GlobalValues() {}

    public static synchronized ConcurrentHashMap<String, ScanResult> getMalwareStore(int store) {
        ConcurrentHashMap<String, ScanResult> map = stores.get(store);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            stores.put(store, map);
        }
        return map;
    }

    public static void setMalwareStore(ScanResult result, int store) {
        String key = store % 2 == 1 ? result.getPackageName() : result.getTargetPath();
        getMalwareStore(store).put(key, result);
    }

    public static boolean getDXLogView() {
        return dxLogView;
    }

    public static String getEngineVersion() {
        return engineVersion;
    }

    public static int getUpdateMaxTime() {
        return updateMaxTime;
    }
}
