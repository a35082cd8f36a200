package o

/** What a script bridge does once the page it answers has loaded. */
interface LoadEvents {
    interface LoadCallback {
        fun loadFirst()

        fun loadSecond()
    }
}
