/*
 * Serializable holder for one cookie's value, name, domain, expiry and path, all kept as plain
 * strings.
 */
package com.torlavia.stockplus.trade.api.order.tr.model.stock;

import java.io.Serializable;

public class Cookies implements Serializable {

    public String value;
    public String name;
    public String domain;
    public String expires;
    public String path;

    public Cookies() {
    }
}
