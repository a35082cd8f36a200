/*
 * Serializable pair holding one header name and its value as strings.
 */
package com.torlavia.stockplus.trade.api.order.tr.model.stock;

import java.io.Serializable;

public class ExHeaders implements Serializable {


    public String headerName;
    public String headerValue;

    public ExHeaders() {
    }
}
