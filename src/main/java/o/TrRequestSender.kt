/*
 * Abstract sender that passes a TrRequest to a TrResponseListener for its response.
 */
package o

abstract class TrRequestSender {
    abstract fun send(request: TrRequest<TrPayload>, listener: TrResponseListener)
}
