/*
 * Exposes a Reactive Streams Publisher together with an int buffer size for publishing it.
 */
package common;

import org.reactivestreams.Publisher;

public interface PublishSource<T> {
    int publishBufferSize();

    Publisher<T> publishSource();
}
