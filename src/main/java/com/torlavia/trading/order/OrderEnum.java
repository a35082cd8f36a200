package com.torlavia.trading.order;

/** The order sides, kinds and kinds of submission the order screens pass around. */
public final class OrderEnum {

  private OrderEnum() {
  }

  public static final class Buy {
    public static final int CODE = 0;
  }

  public static final class Sell {
    public static final int CODE = 1;
  }

  /** The side the calculator opens for: BUY shows the buy price layout. */
  public static final class OrderKind {
    public static final int BUY = 0;
    public static final int SELL = 1;
  }

  public static final class OrderType {
    public static final int DEFAULT = 0;
  }

  public static final class OrderCode {
    public static final int DEFAULT = 0;
  }

  /** An order placed now or reserved for the next session. */
  public enum Type {
    NORMAL, RESERVE
  }
}
