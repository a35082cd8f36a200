package o

/** A stock the user searched for: its code and name. The history list shows the name. */
class HistoryItem(val code: String, val name: String) {
    override fun toString(): String = name
}
