package app

import o.ResponseHandler

import io.reactivex.subjects.PublishSubject

/** Dispatches the packet nested in a response, or else emits the response's result. */
class NestedResponseObserver(
    private val resultSubject: PublishSubject<Any>,
    subject: PublishSubject<ResponsePacket>
) : ResponseObserver<ResponsePacket>(subject) {

    /**
     * Failures reading the reflected fields propagate to the caller of onEvent.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun onEvent(arg0: Any) {
        val body = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
        // If the body carries a nested packet, that packet is routed through ResponseDispatcher
        // under the header's string, and nothing is emitted here.
        if ((ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(body) != null) {
            val nestedBody = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
            val packet = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                .get(nestedBody) as ResponsePacket
            val header = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                .getField("INotificationSideChannel").get(arg0)
            ResponseDispatcher.dispatch(
                null,
                (ClassResolver.resolve(17, 2222, '\u02e7') as Class<*>).getField("cancel").get(header) as String,
                packet,
                this as ResponseHandler
            )
            return
        }
        // With no nested packet, the body's result is emitted instead. A null result throws
        // NullPointerException rather than emitting.
        val resultSubject = this.resultSubject
        val resultBody = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
        resultSubject.onNext(
            (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>)
                .getField("MediaBrowserCompat\$MediaItem\$Flags").get(resultBody)!!
        )
    }
}
