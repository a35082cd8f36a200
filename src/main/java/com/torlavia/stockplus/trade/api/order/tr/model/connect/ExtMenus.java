/*
 * Serializable name and value pair with public fields and a no-argument constructor.
 */
package com.torlavia.stockplus.trade.api.order.tr.model.connect;

import java.io.Serializable;

public class ExtMenus implements Serializable {

    public String name;
    public String value;

    public ExtMenus() {
    }
}
