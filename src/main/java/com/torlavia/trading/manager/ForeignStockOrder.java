package com.torlavia.trading.manager;

/** Kinds of foreign-stock order and of the order screens' tabs. */
public enum ForeignStockOrder {
  BUY, SELL, MODIFY, CANCEL, RESERVATION_BUY, RESERVATION_SELL, RESERVE, RESERVED, REGULAR, PRIMARY, HISTORY, BALANCE,
  buy, buyReserved, sell, sellReserved, modify, cancelOrder, cancelReserved, defaultOrder
}
