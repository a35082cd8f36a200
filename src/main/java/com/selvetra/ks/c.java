package com.selvetra.ks;

import android.os.Environment;

// The certificate store's root folder on shared storage (ends with a separator).
public interface c {
    String a = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NPKI/";
}
