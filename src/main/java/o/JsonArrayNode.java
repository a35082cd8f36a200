package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A JSON array node of the tree: its elements in order. */
public final class JsonArrayNode extends DataValue implements Iterable<DataValue> {
    private final List<DataValue> elements = new ArrayList<>();

    public void add(DataValue element) {
        elements.add(element == null ? NullDataValue.INSTANCE : element);
    }

    @Override
    public Iterator<DataValue> iterator() {
        return elements.iterator();
    }
}
