package o;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stands in for the analytics vendor's client that AnalyticsTracker sends to: the vendor SDK is not in
 * this build, so each call is written to the device log.
 */
public class TrackerClient {
    private static final String TAG = "TrackerClient";
    final String key;
    final String name;
    private String screen;

    TrackerClient(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public void attach(Application application) {
        Log.d(TAG, name + ": tracking " + application.getPackageName());
    }

    public void setName(String screen) {
        this.screen = screen;
    }

    public void track(String event, JSONObject properties) {
        if (AnalyticsSdk.getSettings().enabled) {
            Log.d(TAG, name + ": " + event + " " + properties + " on " + screen);
        }
    }
}
