/*
 * Converts a successful response into an Order for the owning OrderManager by reading fields
 * reflectively from the class resolved through ClassTable.lookup. Unlike the variants that stop at
 * message, this one also fills detail. An error response only triggers notifyError. On success it
 * finishes the PendingRequest keyed by this listener, removes that entry from getCallbacks(), then
 * hands the Order to notifyData.
 */
package com.torlavia.trading.manager.order;

import common.ClassTable;
import common.Order;
import common.ResponseListener;

final class OrderManager$4 implements ResponseListener {
    private OrderManager orderManager;

    OrderManager$4(OrderManager orderManager) {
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

        responseData.id = (String) ((Class) ClassTable.lookup(31, 3079, '\0')).getField("INotificationSideChannel").get(obj);
        responseData.code = (String) ((Class) ClassTable.lookup(31, 3079, '\0')).getField("cancelAll").get(obj);
        // Taken from getLatestStatus() rather than the response, falling back to an empty string
        // when there is no status yet.
        responseData.accountId = orderManager.getLatestStatus() != null ? orderManager.getLatestStatus().accountId : "";
        responseData.name = (String) ((Class) ClassTable.lookup(31, 3079, '\0')).getField("notify").get(obj);
        // getLong requires a long-compatible field type; a mismatch throws
        // IllegalArgumentException.
        responseData.quantity = ((Class) ClassTable.lookup(31, 3079, '\0')).getField("cancel").getLong(obj);
        responseData.timestamp = ((Class) ClassTable.lookup(31, 3079, '\0')).getField("INotificationSideChannel$Default").getLong(obj);
        responseData.kind = (String) ((Class) ClassTable.lookup(31, 3079, '\0')).getField("setDefaultImpl").get(obj);
        responseData.state = (String) ((Class) ClassTable.lookup(31, 3079, '\0')).getField("INotificationSideChannel$Stub").get(obj);
        responseData.message = (String) ((Class) ClassTable.lookup(31, 3079, '\0')).getField("asBinder").get(obj);
        responseData.detail = (String) ((Class) ClassTable.lookup(31, 3079, '\0')).getField("onTransact").get(obj);

        Order order = new Order(responseData);
        // Must be read before the remove below, since the map is keyed by this listener instance.
        OrderManager.PendingRequest request = orderManager.getCallbacks().get(this);
        orderManager.finishRequest(request);

        orderManager.getCallbacks().remove(this);
        orderManager.notifyData(order);
    }
}
