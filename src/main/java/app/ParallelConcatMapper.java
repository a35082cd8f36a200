/*
 * Runs a concatMap on each rail of a ParallelFlowable and keeps the source's rail count. The
 * constructor rejects a null mapper or error mode. On subscription, each rail subscriber is
 * wrapped by FlowableConcatMap with the same mapper, prefetch and error mode, and the wrapped
 * array is subscribed to the source.
 */
package app;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ParallelConcatMapper<T, R> extends ParallelFlowable<R> {
    final Function<? super T, ? extends Publisher<? extends R>> mapper;
    final int prefetch;
    final ParallelFlowable<T> source;
    final ErrorMode errorMode;

    public ParallelConcatMapper(ParallelFlowable<T> parallelFlowable, Function<? super T, ? extends Publisher<? extends R>> function, int prefetch, ErrorMode errorMode) {
        this.source = parallelFlowable;
        this.mapper = ObjectHelper.requireNonNull(function, "mapper");
        this.prefetch = prefetch;
        this.errorMode = ObjectHelper.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public final int parallelism() {
        return this.source.parallelism();
    }

    @Override
    public final void subscribe(Subscriber<? super R>[] subscriberArr) {
        // validate rejects an array whose length differs from parallelism(), and then nothing is
        // subscribed upstream.
        if (!validate(subscriberArr)) {
            return;
        }
        int length = subscriberArr.length;
        Subscriber[] subscriberArr2 = new Subscriber[length];
        for (int i = 0; i < length; i++) {
            // Wrapper i feeds rail subscriber i, so each rail keeps its own ordered inner
            // publishers.
            subscriberArr2[i] = FlowableConcatMap.subscribe(subscriberArr[i], this.mapper, this.prefetch, this.errorMode);
        }
        this.source.subscribe(subscriberArr2);
    }
}
