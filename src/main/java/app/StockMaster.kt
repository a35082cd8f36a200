package app

/** The foreign stock the order form is for: its symbol. */
class StockMaster(val code: String)
