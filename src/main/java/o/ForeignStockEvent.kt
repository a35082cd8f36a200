package o

/** An event the foreign-stock screen hands to its contract; its kinds are not in the tree. */
class ForeignStockEvent
