package o;

/** A link of EntryQueue: the entry after it, or null at the tail. */
final class QueueEntry {
    QueueEntry next;
}
