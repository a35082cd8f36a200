/*
 * Adds to FusionQueueBase one atomic work-in-progress counter, starting at zero.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkInProgressBase extends FusionQueueBase {
    final AtomicInteger wip = new AtomicInteger();
}
