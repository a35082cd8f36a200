package o

/** Where the order being submitted stands: the server's result, and whether it completed without one. */
class OrderState {
    @JvmField var result: OrderResult? = null
    @JvmField var completed: Boolean = false
}
