/*
 * Reads a list of MasterDataItem from an Intent. A JSON string under the fixed master-data extra
 * key takes precedence and is parsed with the shared JsonConverter. Only when that extra is absent
 * does it fall back to a parcelable list under the given key, and with neither it returns null.
 */
package common;

import android.content.Intent;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import o.JsonConverter;
import o.JsonProvider;
import o.MasterDataItem;
import o.TypeHolder;

public final class IntentParser {
    public static ArrayList<MasterDataItem> getParcelableList(final Intent intent, final String s) {
        final String stringExtra = intent.getStringExtra("master_data_array_intent_json_extra_key");
        ArrayList<MasterDataItem> list = null;
        if (stringExtra != null) {
            final JsonConverter converter = JsonProvider.get();
            // The anonymous TypeHolder subclass captures the full generic type
            // List<MasterDataItem>, which a plain class literal would lose.
            final Type type = new TypeHolder<List<MasterDataItem>>() {}.type;
            ArrayList<MasterDataItem> parsed;
            if (stringExtra != null) {
                parsed = (ArrayList<MasterDataItem>) converter.fromJson(new StringReader(stringExtra), type);
            }
            else {
                parsed = null;
            }
            list = parsed;
        }
        else if (s != null) {
            return intent.getParcelableArrayListExtra(s);
        }
        return list;
    }
}
