/*
 * Base class for Flowable operators that read from a single upstream Flowable and expose it
 * through source().
 */
package o;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

public abstract class FlowableSourceOperator<T, R> extends Flowable<R> {
    public final Flowable<T> source;

    public FlowableSourceOperator(Flowable<T> flowable) {
        // A null upstream is rejected here with a NullPointerException carrying "source is null".
        this.source = ObjectHelper.requireNonNull(flowable, "source is null");
    }

    public final Publisher<T> source() {
        return this.source;
    }
}
