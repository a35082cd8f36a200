/*
 * Holds an ordered list of DataValue elements that can be iterated, and lets a one-element list
 * stand in for that element when read as a number, string, int or boolean.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ElementList extends DataValue implements Iterable<DataValue> {
    public final List<DataValue> items;

    public ElementList() {
        this.items = new ArrayList<DataValue>();
    }

    public void add(DataValue element) {
        // add stores null as NullElement.INSTANCE, so elements added here are never null and
        // equality compares real values.
        items.add(element == null ? NullElement.INSTANCE : element);
    }

    @Override
    public final Iterator<DataValue> iterator() {
        return this.items.iterator();
    }

    @Override
    public final Number getAsNumber() {
        // Only a list of exactly one element converts, returning that element's own conversion, so
        // [5] gives 5; an empty or two-element list throws IllegalStateException, and the three
        // getters below keep the same rule.
        if (this.items.size() != 1) {
            throw new IllegalStateException();
        }
        return this.items.get(0).getAsNumber();
    }

    @Override
    public final String getAsString() {
        if (this.items.size() != 1) {
            throw new IllegalStateException();
        }
        return this.items.get(0).getAsString();
    }

    @Override
    public final int getAsInt() {
        if (this.items.size() != 1) {
            throw new IllegalStateException();
        }
        return this.items.get(0).getAsInt();
    }

    @Override
    public final boolean getAsBoolean() {
        if (this.items.size() != 1) {
            throw new IllegalStateException();
        }
        return this.items.get(0).getAsBoolean();
    }

    @Override
    public final boolean equals(final Object o) {
        // Two lists are equal when they hold equal elements in the same order; hashCode uses the
        // same list so the two stay consistent.
        return o == this || (o instanceof ElementList && ((ElementList)o).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
