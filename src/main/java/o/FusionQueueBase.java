package o;

/** Padding in front of the work-in-progress counter of WorkInProgressBase, so that the counter sits on a cache line of its own. */
class FusionQueueBase {
    volatile long p1, p2, p3, p4, p5, p6, p7;
    volatile long p8, p9, p10, p11, p12, p13, p14, p15;
}
