/*
 * Maps a test lifecycle event to its corresponding event by delegating to the events function of a
 * TestLifecycleScopeProvider that is newly created on each call.
 */
package o;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.TestLifecycleScopeProvider;

public final class TestLifecycleMapper implements
        CorrespondingEventsFunction {

  public static final TestLifecycleMapper INSTANCE = new TestLifecycleMapper();

  @Override
  public final Object apply(Object lifecycle) {
    return TestLifecycleScopeProvider.create().correspondingEvents()
            .apply((TestLifecycleScopeProvider.TestLifecycle) lifecycle);
  }
}
