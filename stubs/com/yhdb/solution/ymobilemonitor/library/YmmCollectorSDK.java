// Stand-in for com.yhdb.solution.ymobilemonitor.library.YmmCollectorSDK (a device-monitoring vendor SDK, not
// served): there is no collector here, so it hands back no collected data.
package com.yhdb.solution.ymobilemonitor.library;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class YmmCollectorSDK {
    private Context context;
    private String chkAppName;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setChkAppName(String appName) {
        this.chkAppName = appName;
    }

    /** The collector's result: "code" and "collectorData" entries; empty, as nothing is collected. */
    public Map<String, String> getCollectorData() {
        return new HashMap<>();
    }
}
