/*
 * Maps a successful response onto an Order for the owning OrderManager, reading each value
 * reflectively from the class that ClassTable.lookup resolves. On error only notifyError runs. On
 * success the Order is built first, and the PendingRequest stored under this listener is then
 * finished and removed from getCallbacks(). notifyData runs last, after the request has been
 * cleared.
 */
package com.torlavia.trading.manager.order;

import common.ClassTable;
import common.Order;
import common.ResponseListener;

final class OrderManager$9 implements ResponseListener {
    private OrderManager orderManager;

    OrderManager$9(OrderManager orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public final void onResponse(Object obj, boolean isError) throws IllegalAccessException, NoSuchFieldException {
        if (isError) {
            orderManager.notifyError();
            return;
        }

        // Response fields are read reflectively from the class resolved through the class table.
        Order.Builder responseData = new Order.Builder();

        responseData.id = (String) ((Class) ClassTable.lookup(45, 3643, '\0')).getField("INotificationSideChannel$Default").get(obj);
        responseData.code = (String) ((Class) ClassTable.lookup(45, 3643, '\0')).getField("cancel").get(obj);
        // accountId comes from getLatestStatus(), or is an empty string when no status exists; it
        // is not part of the response.
        responseData.accountId = orderManager.getLatestStatus() != null ? orderManager.getLatestStatus().accountId : "";
        responseData.name = (String) ((Class) ClassTable.lookup(45, 3643, '\0')).getField("notify").get(obj);
        responseData.quantity = ((Class) ClassTable.lookup(45, 3643, '\0')).getField("INotificationSideChannel").getLong(obj);
        responseData.timestamp = ((Class) ClassTable.lookup(45, 3643, '\0')).getField("cancelAll").getLong(obj);
        responseData.kind = (String) ((Class) ClassTable.lookup(45, 3643, '\0')).getField("INotificationSideChannel$Stub").get(obj);
        responseData.state = (String) ((Class) ClassTable.lookup(45, 3643, '\0')).getField("setDefaultImpl").get(obj);
        responseData.message = (String) ((Class) ClassTable.lookup(45, 3643, '\0')).getField("onTransact").get(obj);

        Order order = new Order(responseData);
        // The get precedes the remove because the map entry is keyed by this listener instance.
        OrderManager.PendingRequest request = orderManager.getCallbacks().get(this);
        orderManager.finishRequest(request);

        orderManager.getCallbacks().remove(this);
        orderManager.notifyData(order);
    }
}
