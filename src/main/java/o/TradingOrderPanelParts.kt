package o

/*
 * Types of fields that TradingOrderPanel declares but never reads or fills; nothing in this tree
 * shows their members beyond the callback the panel implements.
 */

class OrderPresenter {
    interface Callback : MessageSender.Listener
}

class OrderFocusHandler
