/*
 * Builds one Order for the owning OrderManager from a response that holds a list of summary
 * entries. The first entry supplies code, quantity, timestamp and state, and a nested instrument
 * object inside it supplies the name. The response itself supplies id and the full list. An empty
 * list still finishes the request and removes it from getCallbacks(), but reports notifyError
 * instead of data.
 */
package com.torlavia.trading.manager.order;

import java.util.List;

import common.ClassTable;
import common.Order;
import common.ResponseListener;

final class OrderManager$10 implements ResponseListener {
    private OrderManager orderManager;

    OrderManager$10(OrderManager orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public final void onResponse(Object obj, boolean isError) throws IllegalAccessException, NoSuchFieldException {
        if (isError) {
            orderManager.notifyError();
            return;
        }

        // Only the first entry of the response list fills the single-value fields.
        List entries = (List) ((Class) ClassTable.lookup(16, 3568, '\0')).getField("INotificationSideChannel").get(obj);
        // entries.get(0) below would throw IndexOutOfBoundsException on an empty list, so that
        // case is finished and reported as an error here.
        if (entries.isEmpty()) {
            orderManager.finishRequest(orderManager.getCallbacks().get(this));
            orderManager.getCallbacks().remove(this);
            orderManager.notifyError();
            return;
        }
        Object summaryObj = entries.get(0);

        Order.Builder responseData = new Order.Builder();

        responseData.id = (String) ((Class) ClassTable.lookup(16, 3568, '\0')).getField("INotificationSideChannel$Default").get(obj);
        responseData.code = (String) ((Class) ClassTable.lookup(41, 3602, '\0')).getField("cancelAll").get(summaryObj);
        responseData.accountId = orderManager.getLatestStatus() != null ? orderManager.getLatestStatus().accountId : "";

        // name sits two levels deep: the instrument object is taken from the first entry, then its
        // own field is read through a different looked-up class.
        Object instrument = ((Class) ClassTable.lookup(41, 3602, '\0')).getField("INotificationSideChannel").get(summaryObj);
        responseData.name = (String) ((Class) ClassTable.lookup(16, 2245, '\0')).getField("cancel").get(instrument);
        responseData.quantity = ((Class) ClassTable.lookup(41, 3602, '\0')).getField("cancel").getLong(summaryObj);
        responseData.timestamp = ((Class) ClassTable.lookup(41, 3602, '\0')).getField("INotificationSideChannel$Default").getLong(summaryObj);
        responseData.state = (String) ((Class) ClassTable.lookup(41, 3602, '\0')).getField("INotificationSideChannel$Stub").get(summaryObj);

        // items keeps every entry of the same list, so entries after the first stay reachable from
        // the Order.
        responseData.items = (List) ((Class) ClassTable.lookup(16, 3568, '\0')).getField("INotificationSideChannel").get(obj);

        Order order = new Order(responseData);
        // Looked up before the remove below, because this listener instance is the key.
        OrderManager.PendingRequest request = orderManager.getCallbacks().get(this);
        orderManager.finishRequest(request);

        orderManager.getCallbacks().remove(this);
        orderManager.notifyData(order);
    }
}
