package net.melvivio.droidx3.library.commonlibrary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

/**
 * The scan module's service, which the host app declares under its own package. Starting it starts
 * the module (DroidXLibraryManager, whose checks run in the native engine); it offers no binding.
 */
public class DroidXLibraryService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DroidXLibraryManager.getInstance(this).startService();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        DroidXLibraryManager.getInstance(this).stopService();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
