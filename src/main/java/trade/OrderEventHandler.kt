package trade

/** Type of a field that AskPriceOrderPanel declares but never reads or fills; the tree shows no members. */
class OrderEventHandler
