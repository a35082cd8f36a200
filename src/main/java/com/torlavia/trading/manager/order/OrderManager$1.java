/*
 * Turns a successful response object into an Order for the owning OrderManager, reading each value
 * reflectively from the class that ClassTable.lookup returns. On error it only calls notifyError.
 * On success it builds the Order and looks up its own PendingRequest in getCallbacks(), using
 * itself as the key. It then passes that request to finishRequest, removes the map entry and calls
 * notifyData with the Order.
 */
package com.torlavia.trading.manager.order;

import common.ClassTable;
import common.Order;
import common.ResponseListener;

final class OrderManager$1 implements ResponseListener {
    private OrderManager orderManager;

    OrderManager$1(OrderManager orderManager) {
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

        responseData.id = (String) ((Class) ClassTable.lookup(15, 2953, '\0')).getField("cancel").get(obj);
        responseData.code = (String) ((Class) ClassTable.lookup(15, 2953, '\0')).getField("INotificationSideChannel").get(obj);
        // accountId is not read from the response; it comes from getLatestStatus() and is empty
        // when no status has been recorded.
        responseData.accountId = orderManager.getLatestStatus() != null ? orderManager.getLatestStatus().accountId : "";
        responseData.name = (String) ((Class) ClassTable.lookup(15, 2953, '\0')).getField("cancelAll").get(obj);
        // quantity and timestamp use Field.getLong, so those response fields must be long or a
        // type that widens to long; otherwise getLong throws IllegalArgumentException.
        responseData.quantity = ((Class) ClassTable.lookup(15, 2953, '\0')).getField("notify").getLong(obj);
        responseData.timestamp = ((Class) ClassTable.lookup(15, 2953, '\0')).getField("INotificationSideChannel$Default").getLong(obj);
        responseData.kind = (String) ((Class) ClassTable.lookup(15, 2953, '\0')).getField("asBinder").get(obj);
        responseData.state = (String) ((Class) ClassTable.lookup(15, 2953, '\0')).getField("INotificationSideChannel$Stub").get(obj);
        responseData.message = (String) ((Class) ClassTable.lookup(15, 2953, '\0')).getField("asInterface").get(obj);

        Order order = new Order(responseData);
        // This listener is the map key, so the lookup must run before the remove below, or Map.get
        // would return null.
        OrderManager.PendingRequest request = orderManager.getCallbacks().get(this);
        orderManager.finishRequest(request);

        orderManager.getCallbacks().remove(this);
        orderManager.notifyData(order);
    }
}
