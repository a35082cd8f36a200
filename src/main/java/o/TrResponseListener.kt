package o

/** Hears of the answer of a TR request; the sender asks it whether it may cancel and notify. */
interface TrResponseListener {
    fun onResponse(response: Any)

    fun isEnabled(): Boolean

    fun isCancelable(): Boolean

    fun isNotifiable(): Boolean

    fun sendCancelMessage()

    fun handleError(error: Any): Boolean
}
