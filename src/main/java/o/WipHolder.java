/*
 * Holds an AtomicInteger counter named wip, starting at zero, for subclasses to share.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

class WipHolder extends WipHolderBase {
    final AtomicInteger wip = new AtomicInteger();
}
