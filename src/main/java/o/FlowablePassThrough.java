/*
 * Relays an upstream Flowable unchanged to each subscriber through a per-subscriber relay that
 * also serves as the downstream's Subscription. Requests and cancellation go straight upstream,
 * and items go straight downstream. On cancel or a terminal signal, the relay swaps both
 * references for no-op placeholders, so later signals go nowhere and the real subscriber and
 * subscription are no longer held.
 */
package o;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EmptyComponent;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowablePassThrough<T> extends UpstreamFlowable<T, T> {
    public FlowablePassThrough(Flowable<T> flowable) {
        super(flowable);
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        // A new relay is made per subscription, so subscribers never share upstream state.
        this.source.subscribe(new FlowablePassThrough.UpstreamSubscriber<T>(subscriber));
    }

    /**
     * Forwards all signals and drops its references to upstream and downstream
     * once cancelled or terminated.
     */
    static final class UpstreamSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        Subscription upstream;
        Subscriber<? super T> downstream;

        UpstreamSubscriber(Subscriber<? super T> downstream) {
            super();
            this.downstream = downstream;
        }

        @Override
        public final void request(long n) {
            this.upstream.request(n);
        }

        @Override
        public final void cancel() {
            Subscription upstream = this.upstream;
            // Both references are replaced before cancelling, so a signal arriving during or after
            // the cancel hits the no-op subscriber instead of the real downstream.
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asSubscriber();
            upstream.cancel();
        }

        @Override
        public final void onSubscribe(Subscription upstream) {
            // validate refuses and cancels a second subscription when one is already set, so only
            // the first upstream is used.
            if (SubscriptionHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public final void onNext(T item) {
            this.downstream.onNext(item);
        }

        @Override
        public final void onError(Throwable e) {
            Subscriber<? super T> downstream = this.downstream;
            // The local copy is needed because the field is reset to the no-op subscriber before
            // the terminal signal is delivered.
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asSubscriber();
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            Subscriber<? super T> downstream = this.downstream;
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asSubscriber();
            downstream.onComplete();
        }
    }
}
