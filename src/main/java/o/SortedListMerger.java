/*
 * Merges two lists, each sorted by the comparator, into one new sorted list with a single linear
 * pass. The output size is fixed up front from both input sizes.
 */
package o;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedListMerger<T> implements BiFunction<List<T>, List<T>, List<T>> {
    final Comparator<? super T> comparator;

    public SortedListMerger(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> list, List<T> ts2) throws Exception {
        List<T> newList;
        int count = list.size() + ts2.size();
        if (count == 0) {
            newList = new ArrayList<>();
        } else {
            newList = new ArrayList<>(count);
            Iterator<T> iterator1 = list.iterator();
            Iterator<T> iterator2 = ts2.iterator();

            // Null marks an exhausted list, so the inputs must hold no null elements.
            T v1 = iterator1.hasNext() ? iterator1.next() : null;
            T v2 = iterator2.hasNext() ? iterator2.next() : null;

            while (v1 != null && v2 != null) {
                // On ties the second list's element goes first: [1,3] and [2,3] give 1, 2, then
                // the second list's 3, then the first list's 3.
                if (comparator.compare(v1, v2) < 0) {
                    newList.add(v1);
                    v1 = iterator1.hasNext() ? iterator1.next() : null;
                } else {
                    newList.add(v2);
                    v2 = iterator2.hasNext() ? iterator2.next() : null;
                }
            }

            // The loop stops once either list is used up, and count > 0 means the other head is
            // then non-null, so its remaining items are copied in order.
            if (v1 != null) {
                newList.add(v1);
                while (iterator1.hasNext()) {
                    newList.add(iterator1.next());
                }
            } else {
                newList.add(v2);
                while (iterator2.hasNext()) {
                    newList.add(iterator2.next());
                }
            }
        }
        return newList;
    }
}
