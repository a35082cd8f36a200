package common

/** Hears of the answer packet of a request sent on the trading connection. */
interface PacketCallback {
    fun onNext(t: Any)
}
