/*
 * Declares a one-method callback type that is handed an RxJava Disposable.
 */
package app;

import io.reactivex.disposables.Disposable;

public interface DisposableResetter {
    void resetIf(Disposable disposable);
}
