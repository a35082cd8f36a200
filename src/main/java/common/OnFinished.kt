package common

/** Hears of the result a request finished with. */
interface OnFinished<T> {
    fun notify(value: T)
}
