/*
 * Implemented by sources that can expose themselves as a Flowable.
 */
package o;

import io.reactivex.Flowable;

public interface FlowableConvertible<T> {
    Flowable<T> fuseToFlowable();
}
