package app

/**
 * The order a foreign cancel is sent for: the account it is sent from, the account the order was
 * placed in, and the order itself (a server model read through hidden class lookups).
 */
open class RequestData(
    @JvmField var accountNo: String? = null,
    @JvmField var orderAccountNo: String? = null,
    @JvmField var session: Any? = null
)
