package util;

import android.content.Context;
import android.os.Environment;

import com.selvetra.ks.StorageRoot;

import java.io.File;

// Where the certificate store lives: external storage when it is mounted, else the app's data folder.
public final class StoragePaths {
    private StoragePaths() {
    }

    // state is an Environment storage state, or "app" for the app's own folder; the result ends with separator.
    public static String getStorageRoot(String state, String separator, Context context) {
        String root = Environment.MEDIA_MOUNTED.equals(state) ? StorageRoot.ROOT_DIR : context.getApplicationInfo().dataDir;
        return root + separator;
    }

    public static String getRootPath(Context context) {
        return getStorageRoot(Environment.getExternalStorageState(), "", context);
    }

    public static void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
