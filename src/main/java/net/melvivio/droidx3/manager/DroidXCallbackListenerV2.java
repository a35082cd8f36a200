package net.melvivio.droidx3.manager;

import java.util.Map;

/** What the scan manager reports to the app: start-up, rooting, update, malware scans, engine versions. */
public interface DroidXCallbackListenerV2 {
    void callbackInit(int code);

    void callbackRoot(int code);

    void callbackRoot(boolean rooted);

    void callbackUpdate(int result);

    void callbackMalware(int result);

    void callbackMalwareResult(int result, int count, Map details);

    void callbackDetailMalware(int result);

    void callbackRealTimeMalware(int result);

    void callbackEngineVersion(String[] names, String[] versions);

    /** The engine's update: the version being fetched, then its progress. */
    void measureUpdateEngine(String version);

    void updateProgress(int progress, String message);
}
