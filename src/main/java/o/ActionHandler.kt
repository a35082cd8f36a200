package o

/** Handles the value a request hands back; as a ResultCallback it takes the result in handle. */
interface ActionHandler : ResultCallback<Any?> {
    fun handle(value: Any?)

    override fun onResult(result: Any?) = handle(result)
}
