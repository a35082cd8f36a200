package app

/** A phone verification in progress. */
class PhoneAuthSession {
    /** The key of the code sent last, and the seconds left before the code expires. */
    class State {
        var authKey: AuthKey? = null
        var remainingSeconds = 0

        /** The time left as minutes and seconds, e.g. "2:05". */
        fun remainingTimeText(): String = String.format("%d:%02d", remainingSeconds / 60, remainingSeconds % 60)
    }
}
