package core;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stands in for the analytics vendor's client that EventTracker sends to: the vendor SDK is not
 * in this build, so each call is written to the device log. o.LoggerCache keeps one per name
 * (o.ClientInstance), and o.AnalyticsTracker sends to it too.
 */
public class TrackerClient {
    private static final String TAG = "TrackerClient";
    final String name;
    public boolean read;
    private String userId;

    protected TrackerClient(String name) {
        this.name = name;
    }

    public TrackerClient initialize(Application application, String apiKey, String userId) {
        this.userId = userId;
        return this;
    }

    public void registerApplication(Application application) {
        Log.d(TAG, name + ": tracking " + application.getPackageName());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void logEvent(String event, JSONObject properties) {
        Log.d(TAG, name + ": " + event + " " + properties + " user=" + userId);
    }

    public void identify(UserPropertyBuilder properties) {
        Log.d(TAG, name + ": identify " + properties.properties + " user=" + userId);
    }
}
