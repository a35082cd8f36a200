/*
 * Keeps observers in one `DataSetObservable`; subclasses call `notifyChanged` after a data change
 * so that every registered observer gets `onChanged`.
 */
package app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableDataSet implements DataSetSource {
    private final DataSetObservable observable = new DataSetObservable();

    @Override
    public final void registerObserver(DataSetObserver observer) {
        // `DataSetObservable` rejects a null or already registered observer with an exception.
        this.observable.registerObserver(observer);
    }

    @Override
    public final void unregisterObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    public void notifyChanged() {
        this.observable.notifyChanged();
    }
}
