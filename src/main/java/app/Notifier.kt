package app

/** Hears of the payload of a service answer. */
interface Notifier {
    fun notify(payload: Any?)
}
