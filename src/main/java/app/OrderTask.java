package app;

/** Order task of TradeOrderActivity (held in a field only; its members are not in this tree). */
class OrderTask {
}
