package com.torlavia.trading.manager;

/** Kinds of foreign-stock order and of the order screens' tabs. */
public enum ForeignStockOrder {
  BUY, SELL, MODIFY, CANCEL, RESERVATION_BUY, RESERVATION_SELL, RESERVE, RESERVED, REGULAR, PRIMARY, HISTORY, BALANCE,
  buy, buyReserved, sell, sellReserved, modify, cancelOrder, cancelReserved;

  /** The order's name as the result popup titles it ("매수 주문 완료"), or null for the tabs. */
  public String getOrderLabel() {
    switch (this) {
      case BUY: case buy: return "매수";
      case SELL: case sell: return "매도";
      case RESERVATION_BUY: case buyReserved: return "예약매수";
      case RESERVATION_SELL: case sellReserved: return "예약매도";
      case MODIFY: case modify: return "정정";
      case CANCEL: case cancelOrder: return "취소";
      case cancelReserved: return "예약취소";
      default: return null;
    }
  }
}
