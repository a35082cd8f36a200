package app;

/** Trade callback of TradeOrderActivity (held in a field only; its members are not in this tree). */
public class TradeCallback {
}
