package o;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Represents a processor which is both a Subscriber and a Publisher at the same time.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public interface ReactiveProcessor<T, R> extends Subscriber<T>, Publisher<R> {
}
