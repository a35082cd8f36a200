package o

/** A TR request: its code and the payload sent with it. */
open class TrRequest<T : TrPayload>(val trCode: String, val payload: T)

/** The body of a TR request. */
open class TrPayload
