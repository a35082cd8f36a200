/*
 * Consumer that stores the Disposable handed to accept in a public field, replacing any earlier
 * one.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableHolder implements Consumer<Disposable> {
    public Disposable disposable;

    public DisposableHolder() {
    }

    @Override
    public final void accept(Disposable disposable) throws Exception {
        this.disposable = disposable;
    }
}
