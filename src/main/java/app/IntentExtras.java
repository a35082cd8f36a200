package app;

import android.content.Intent;

import java.util.List;

/** Reads list extras from a result intent. */
final class IntentExtras {
    private IntentExtras() {
    }

    /** The list put under the key, or null when there is none or the extra is not a list. */
    static List getList(Intent intent, String key) {
        Object value = intent.getSerializableExtra(key);
        return value instanceof List ? (List) value : null;
    }
}
