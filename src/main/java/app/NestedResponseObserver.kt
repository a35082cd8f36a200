package app

import o.ChainedRequests

import io.reactivex.subjects.PublishSubject

/** Dispatches the packet nested in a response, or else emits the response's result. */
class NestedResponseObserver(
    private val resultSubject: PublishSubject<Any>,
    subject: PublishSubject<ResponsePacket>
) : BaseResponseObserver<ResponsePacket>(subject) {

    /**
     * Failures reading the reflected fields propagate to the caller of onResponse.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun onResponse(arg0: Any) {
        val body = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
        // If the body carries a nested packet, that packet is routed through ChainedRequests
        // under the header's string, and nothing is emitted here.
        if ((ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(body) != null) {
            val nestedBody = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
            val packet = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                .get(nestedBody) as ResponsePacket
            val header = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                .getField("INotificationSideChannel").get(arg0)
            ChainedRequests.send(
                null,
                (ClassResolver.resolve(17, 2222, '\u02e7') as Class<*>).getField("cancel").get(header) as String,
                packet,
                this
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
