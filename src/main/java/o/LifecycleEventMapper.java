package o;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

/**
 * Single shared instance; apply casts its input to Lifecycle.Event and gives the event that ends it.
 */
public final class LifecycleEventMapper implements CorrespondingEventsFunction {
    public static final LifecycleEventMapper INSTANCE = new LifecycleEventMapper();

    @Override
    public final Object apply(Object event) {
        // AndroidLifecycleScopeProvider's own mapping (the library keeps it private): the event
        // that ends what the given one began.
        switch ((Lifecycle.Event) event) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            default:
                throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
        }
    }
}
