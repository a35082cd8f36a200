/*
 * Unwraps a nested value from a result object through two reflective public-field reads and passes
 * it to a consumer that this class holds itself. The subject goes to the superclass.
 */
package o;

import io.reactivex.subjects.PublishSubject;

public final class SubjectConsumerAction extends SubjectAction<MessageHolder> {
    private Consumer consumer;

    public SubjectConsumerAction(PublishSubject publishSubject, Consumer consumer) {
        super(publishSubject);
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) throws IllegalAccessException, NoSuchFieldException {
        Consumer consumer = this.consumer;
        // A missing public field throws NoSuchFieldException, and an inaccessible one throws
        // IllegalAccessException. Both propagate out of accept.
        Object result = ((Class) StringDecoder.decode(6, 2239, '\0')).getField("cancel").get(obj);
        consumer.accept(((Class) StringDecoder.decode(19, 2174, '\0'))
                .getField("MediaBrowserCompat$CustomActionResultReceiver").get(result));
    }
}
