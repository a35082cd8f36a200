package app

/**
 * The open orders of the order book by price, made once and shared: the primary lists hold one
 * side's orders at each price and the secondary lists the other side's.
 */
class OrderCache {
    companion object {
        var instance: OrderCache? = null
    }

    val primaryLists = HashMap<Long, ArrayList<PendingOrder>>()
    val secondaryLists = HashMap<Long, ArrayList<PendingOrder>>()
}
