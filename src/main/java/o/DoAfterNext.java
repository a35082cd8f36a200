/*
 * Wraps an upstream source so that a consumer runs on each item after it has been handed
 * downstream. Subscribing wraps the observer in DoAfterNextObserver. In normal mode onNext calls
 * the consumer. In fused mode poll calls it.
 */
package o;

import io.reactivex.internal.observers.BasicFuseableObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public final class DoAfterNext<T> extends UpstreamObservable<T,T> {
    final Consumer<? super T> onAfterNext;

    public DoAfterNext(ObservableSource<T> source, Consumer<? super T> onAfterNext) {
        super(source);
        this.onAfterNext = onAfterNext;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new DoAfterNext.DoAfterNextObserver<>(observer, this.onAfterNext));
    }

    static final class DoAfterNextObserver<T> extends BasicFuseableObserver<T,T> {
        final Consumer<? super T> onAfterNext;

        DoAfterNextObserver(Observer<? super T> observer, Consumer<? super T> onAfterNext) {
            super(observer);
            this.onAfterNext = onAfterNext;
        }

        @Override
        public final void onNext(T value) {
            // Downstream gets the item first, which is what makes the consumer run after delivery.
            this.downstream.onNext(value);
            // A sourceMode of 0 means no fusion was set up. When fused, poll calls the consumer
            // instead, so skipping it here keeps it from running twice.
            if(this.sourceMode == 0) {
                try {
                    this.onAfterNext.accept(value);
                } catch (Throwable e) {
                    // fail disposes the upstream and routes the error to downstream onError.
                    this.fail(e);
                }
            }

        }

        @Override
        public final int requestFusion(int mode) {
            // Fusion requests that include the boundary flag are refused. This keeps the consumer
            // on the thread that polls the upstream queue.
            return this.transitiveBoundaryFusion(mode);
        }

        @Override
        public final T poll() throws Exception {
            // A null from poll means the queue is empty, so the consumer is skipped. An exception
            // thrown by the consumer escapes poll to the fused downstream.
            T value = this.qd.poll();
            if(value != null) {
                this.onAfterNext.accept(value);
            }

            return value;
        }
    }
}
