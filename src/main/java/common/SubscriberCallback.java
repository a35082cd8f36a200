/*
 * Base FlowableSubscriber that keeps the upstream Subscription so subclasses can request and
 * cancel through it. onSubscribe accepts only the first subscription and then calls onStart, which
 * by default requests an unbounded amount; overriding onStart lets a subclass request less.
 */
package common;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

public abstract class SubscriberCallback<T> implements FlowableSubscriber<T> {
    Subscription upstream;

    @Override
    public final void onSubscribe(final Subscription upstream) {
        // validate cancels a second incoming subscription and reports it, keeping the first.
        if (EndConsumerHelper.validate(this.upstream, upstream, this.getClass())) {
            this.upstream = upstream;
            this.onStart();
        }
    }

    protected final void request(final long n) {
        final Subscription upstream = this.upstream;
        // Before onSubscribe there is no upstream, and the request is dropped.
        if (upstream != null) {
            upstream.request(n);
        }
    }

    protected final void cancel() {
        final Subscription upstream = this.upstream;
        // The field is set to CANCELLED before the old subscription is cancelled, so later request
        // calls reach CANCELLED, which ignores them.
        this.upstream = SubscriptionHelper.CANCELLED;
        upstream.cancel();
    }

    protected void onStart() {
        this.request(Long.MAX_VALUE);
    }
}
