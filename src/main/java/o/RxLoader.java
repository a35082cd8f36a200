package o;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a request off the main thread and hands its answer to the observer on the main thread. */
public final class RxLoader {
    private RxLoader() {
    }

    /** A request that has not answered within timeoutSeconds ends in onError (TimeoutException). */
    public static <T> void load(Observable<T> source, int timeoutSeconds, Observer<? super T> observer) {
        source.subscribeOn(Schedulers.io())
                .timeout(timeoutSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
