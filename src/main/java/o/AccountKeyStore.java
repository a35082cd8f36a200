package o;

import com.google.gson.internal.LinkedTreeMap;

/** A JSON object node of the tree: its members by name, in the order they were put. */
public final class AccountKeyStore extends DataValue {
    public final LinkedTreeMap<String, DataValue> values = new LinkedTreeMap<>(false);
}
