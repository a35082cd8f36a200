package com.torlavia.stockplus.trade.api.order.tr.model.connect;

import java.io.Serializable;

/** Reply of the connect request: among others the external menus it offers. */
public class INITIATE_RP implements Serializable {

  public static class ExtMenus extends com.torlavia.stockplus.trade.api.order.tr.model.connect.ExtMenus {
  }
}
