package com.torlavia.stockplus.trade.api.order.tr.model.stock;

import java.io.Serializable;

/** Reply of the external-menu request: the cookies and headers a stock web page opens with. */
public class EXTMNU01_RP implements Serializable {

  public static class Cookies extends com.torlavia.stockplus.trade.api.order.tr.model.stock.Cookies {
  }

  public static class ExHeaders extends com.torlavia.stockplus.trade.api.order.tr.model.stock.ExHeaders {
  }
}
