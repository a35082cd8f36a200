/*
 * RxJava Function that sorts the incoming list in place with the given comparator and returns that
 * same list, so the list must be mutable.
 */
package o;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortingFunction<T> implements Function<List<T>, List<T>> {
    final Comparator<? super T> comparator;

    public SortingFunction(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final List<T> apply(List<T> list) throws Exception {
        Collections.sort(list, this.comparator);
        return list;
    }
}
