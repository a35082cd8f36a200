/*
 * Handles a price reply: reads an order result from the reply by reflection into the owner's
 * shared order state, then republishes the reply on the owner's price subject.
 */
package o

// 응답 결과를 주문 상태에 기록한 뒤 구독자에게 전달하는 콜백
internal class PriceResponseConsumer(private val owner: OrderViewModel) : ResponseCallback {
    override fun onResponse(response: Any) {
        owner.orderState.result = unwrapInvocation {
            (ClassResolver.resolve(29, 2130, '\u0000') as Class<*>)
                .getMethod("cancelAll")
                .invoke(response) as OrderResult?
        }

        // A null result marks the order state completed before subscribers see the reply.
        if (owner.orderState.result == null) {
            owner.orderState.completed = true
        }
        owner.getPriceResponsesSubject().onNext(response as ServiceResponse)
    }
}
