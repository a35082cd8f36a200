/*
 * Supplies an ObservableSource of T through publishSource.
 */
package o;

import io.reactivex.ObservableSource;

public interface SourceProvider<T> {
   ObservableSource<T> publishSource();
}
