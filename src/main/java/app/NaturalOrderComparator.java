/*
 * Shared comparator that orders objects by their own compareTo, that is, natural ordering.
 */
package app;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Object left, Object right) {
        // Both arguments must be mutually Comparable, or the cast or compareTo will throw.
        return ((Comparable) left).compareTo(right);
    }
}
