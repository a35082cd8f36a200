/*
 * Binds a ParallelFlowable to a CompletableSource scope that are both fixed at construction. Each
 * subscribe goes through AutoDispose, so the rails' subscribers are disposed when the scope
 * completes.
 */
package o;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ParallelFlowableSubscribeProxy;

import io.reactivex.CompletableSource;
import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Subscriber;

/**
 * AutoDispose scope 설정
 */

public final class ParallelSubscribeProxy implements ParallelFlowableSubscribeProxy {
    private final ParallelFlowable source;
    private final CompletableSource scope;

    public ParallelSubscribeProxy(ParallelFlowable parallelFlowable, CompletableSource completableSource) {
        source = parallelFlowable;
        scope = completableSource;
    }

    @Override
    public final void subscribe(Subscriber[] subscribers) {
        // The source is wrapped again on every call, and the array's length must match the
        // source's parallelism, as ParallelFlowable requires.
        AutoDispose.autoDisposable(scope).apply(source).subscribe(subscribers);
    }
}
