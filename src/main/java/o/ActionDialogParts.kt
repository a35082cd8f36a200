package o

/*
 * Types of fields that ActionDialog declares but never reads or fills; nothing in this tree shows
 * their members, so they have none.
 */

/** The dialog's snapshot of its entries. */
class Entry

class BufferedPosition

class FocusChangeHandler

class PlaybackSpeed

class PostCreateHandler
