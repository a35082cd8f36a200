/*
 * Builds an Order from a successful response for the owning OrderManager, reading ten values
 * reflectively from the class returned by ClassTable.lookup with a non-zero third argument. An
 * error response calls notifyError and nothing else. Otherwise the Order is built, the
 * PendingRequest stored under this listener in getCallbacks() is passed to finishRequest, and the
 * entry is removed. Only after that is notifyData called.
 */
package com.torlavia.trading.manager.order;

import common.ClassTable;
import common.Order;
import common.ResponseListener;

final class OrderManager$6 implements ResponseListener {
    private OrderManager orderManager;

    OrderManager$6(OrderManager orderManager) {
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

        responseData.id = (String) ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("cancelAll").get(obj);
        responseData.code = (String) ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("INotificationSideChannel$Default").get(obj);
        // The response carries no account; accountId is copied from getLatestStatus() or set to an
        // empty string when that is null.
        responseData.accountId = orderManager.getLatestStatus() != null ? orderManager.getLatestStatus().accountId : "";
        responseData.name = (String) ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("INotificationSideChannel").get(obj);
        responseData.quantity = ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("notify").getLong(obj);
        responseData.timestamp = ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("cancel").getLong(obj);
        responseData.kind = (String) ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("setDefaultImpl").get(obj);
        responseData.state = (String) ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("asInterface").get(obj);
        responseData.message = (String) ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("onTransact").get(obj);
        responseData.detail = (String) ((Class) ClassTable.lookup(46, 3808, '\uc2a6')).getField("INotificationSideChannel$Stub").get(obj);

        Order order = new Order(responseData);
        // The get must come before the remove, because this listener object is the key of its own
        // entry.
        OrderManager.PendingRequest request = orderManager.getCallbacks().get(this);
        orderManager.finishRequest(request);

        orderManager.getCallbacks().remove(this);
        orderManager.notifyData(order);
    }
}
