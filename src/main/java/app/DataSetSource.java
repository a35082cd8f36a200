package app;

import android.database.DataSetObserver;

/** A set of data that tells its observers when it changes (ObservableDataSet keeps them). */
public interface DataSetSource {
    void registerObserver(DataSetObserver observer);

    void unregisterObserver(DataSetObserver observer);
}
