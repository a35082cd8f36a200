package o;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;

/**
 * Single shared instance; apply casts its input to Lifecycle.Event and delegates it to
 * AndroidLifecycleScopeProvider.notify.
 */
public final class LifecycleEventMapper implements CorrespondingEventsFunction {
    public static final LifecycleEventMapper INSTANCE = new LifecycleEventMapper();

    @Override
    public final Object apply(Object event) {
        return AndroidLifecycleScopeProvider.notify((Lifecycle.Event) event);
    }
}
