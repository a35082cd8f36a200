package shared

/** Takes each value a stream emits. */
fun interface ValueConsumer<T> {
    fun accept(t: T?)
}
