/*
 * Handles a balance reply: reads an order result from the reply by reflection into the owner's
 * shared order state, then republishes the reply on the owner's balance subject.
 */
package o

// 응답 결과를 주문 상태에 기록한 뒤 구독자에게 전달하는 콜백
internal class BalanceResponseConsumer(private val owner: OrderViewModel) : ResponseCallback {
    override fun onResponse(response: Any) {
        owner.orderState.result = unwrapInvocation {
            (ClassResolver.resolve(15, 2094, '\uf4e1') as Class<*>)
                .getMethod("setDefaultImpl")
                .invoke(response) as OrderResult?
        }

        // A null result marks the order state completed before subscribers see the reply.
        if (owner.orderState.result == null) {
            owner.orderState.completed = true
        }
        owner.balanceResponses.onNext(response as ServiceResponse)
    }
}
