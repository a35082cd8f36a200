package net.melvivio.droidx3.manager.library;

import android.content.Context;

import net.melvivio.droidx3.engine.bengine.BEngineJNI;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;

/**
 * The app's handle on the scan module: its settings, the listener, and the engine runs. The checks
 * run in the native engine (BEngineJNI): a run first loads the engine library. The engine update is
 * not run (UpdateEngine), so it reports failure.
 */
public class DroidXLibraryManager {
    private static DroidXLibraryManager instance;
    private final Context context;
    private DroidXCallbackListenerV2 listener;
    private boolean running;
    boolean notificationUse, logView, introView, defaultRemoveDialogMode, useStorage;
    int updateMaxTime;

    private DroidXLibraryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DroidXLibraryManager getInstance(Context context) {
        if (instance == null) {
            instance = new DroidXLibraryManager(context);
        }
        return instance;
    }

    public static synchronized DroidXLibraryManager getInstance() {
        return instance;
    }

    public void setNotificationUse(boolean use) { notificationUse = use; }
    public void setLogView(boolean show) { logView = show; }
    public void setIntroView(boolean show) { introView = show; }
    public void setUpdateMaxTime(int millis) { updateMaxTime = millis; }
    public void setDefaultRemoveDialogMode(boolean mode) { defaultRemoveDialogMode = mode; }
    public void setUseStorage(boolean use) { useStorage = use; }
    public void setDXCallbackListener(DroidXCallbackListenerV2 listener) { this.listener = listener; }

    public boolean chkProc() {
        return running;
    }

    public void startService() {
        running = true;
        if (listener != null) {
            listener.callbackInit(BEngineJNI.LoadLibrary(context) ? 0 : -1);
        }
    }

    public void stopService() {
        running = false;
    }

    public void runRootingCheck() {
        BEngineJNI.LoadLibrary(context);
        String result = BEngineJNI.RootingCheck(context, 0);
        if (listener != null) {
            listener.callbackRoot(result == null ? -1 : Integer.parseInt(result.trim()));
        }
    }

    public void runUpdate() {
        if (listener != null) {
            listener.callbackUpdate(-1);
        }
    }
}
