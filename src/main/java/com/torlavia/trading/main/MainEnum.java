package com.torlavia.trading.main;

/** Tabs of the main screens, with their page index in the pager. */
public enum MainEnum {
  FIRST_TAB(0), SECOND_TAB(1), THIRD_TAB(2), FOURTH_TAB(3), FIFTH_TAB(4), TRADE(0), FOREIGN_STOCK(1);

  public final int index;

  MainEnum(int index) {
    this.index = index;
  }
}
