/*
 * Exposes a fixed array of publishers as a ParallelFlowable with one rail per source, so
 * parallelism equals the array length. subscribe pairs subscriber j with source j once validate
 * accepts the array.
 */
package o;

import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ParallelPublishers<T> extends ParallelFlowable<T>
{

    final Publisher<T>[] sources;

    public ParallelPublishers(Publisher<T>[] sources) {
        this.sources = sources;
    }

    @Override
    public final int parallelism() {
        return sources.length;
    }

    @Override
    public final void subscribe(Subscriber<? super T>[] subscribers)
    {
        // validate rejects an array whose length differs from parallelism and signals the error to
        // those subscribers itself; on false, nothing is subscribed.
        if (!validate(subscribers))
        {
            return;
        }
        int i = subscribers.length;
        for (int j = 0; j < i; j++) {
            sources[j].subscribe(subscribers[j]);
        }
    }
}
