package com.selvetra.ks;

import android.os.Environment;

// Root of the shared certificate folders (NPKI, GPKI) on external storage.
public interface StorageRoot {
    String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
}
