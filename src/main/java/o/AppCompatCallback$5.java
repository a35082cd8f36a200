package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The reply to the agreement screen's registration. How the screen reads it is not in this tree
 * (its fields are reached through hidden class lookups), so a reply stops here; a failure is logged.
 */
final class AppCompatCallback$5 implements Observer<Object> {
    private final AppCompatCallback host;

    AppCompatCallback$5(AppCompatCallback host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object reply) {
        throw new IllegalStateException("hidden: the agreement reply's fields are not in this build");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
