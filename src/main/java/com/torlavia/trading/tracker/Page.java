package com.torlavia.trading.tracker;

/** Screens named in tracked events; a page with a root category prefixes its events' names with it. */
public enum Page {
  ACCOUNT_INFO, APP_CHECK, ASK_PRICE, BALANCE, CERTIFICATE_CHANGE_PASSWORD, CERTIFICATE_IMPORT, CERTIFICATE_RENEWAL, CERTIFICATION, CERTIFICATION_CHANGE_PASSWORD, CERTIFICATION_EXPORT, CERTIFICATION_MANAGER, CONCLUSION, DEFAULT, FOREIGN_ORDER, FOREIGN_STOCK_BALANCE, FOREIGN_STOCK_DETAIL, FOREIGN_STOCK_MAIN, FOREIGN_STOCK_ORDER_BUY, FOREIGN_STOCK_TRADE, LOGIN_RECOVERY, MAIN, ORDER, ORDER_CALCULATOR, ORDER_CANCEL, SECURITY_CHECK, STOCK_DETAIL, SYNC_ACCOUNT, TRADE, TRADING, cancel, foreignStockMenu, getExtras, permissionPopup, read;

  public final Category rootCategory;

  Page() {
    this(null);
  }

  Page(Category rootCategory) {
    this.rootCategory = rootCategory;
  }
}
