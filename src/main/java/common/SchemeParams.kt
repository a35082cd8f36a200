package common

/** Names of the trade scheme's query parameters; they are hidden strings in this build. */
object SchemeParams {
    fun queryKey(): String = throw IllegalStateException("hidden string: not decoded in this build")
}
