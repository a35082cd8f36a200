package o

/** Told the outcome of a firm's certificate authentication; flag is true when it failed. */
interface AuthCallback {
    fun onAuthResult(result: Any?, flag: Boolean)
}
