/*
 * Creates one Order from a response whose list field holds summary entries, for the owning
 * OrderManager. id and the complete list come from the response. code, quantity, timestamp and
 * state come from the first entry, and name comes from the instrument object nested in that entry.
 * An empty list still finishes and removes the pending request, then reports notifyError instead
 * of notifyData.
 */
package com.torlavia.trading.manager.order;

import java.util.List;

import common.ClassTable;
import common.Order;
import common.ResponseListener;

final class OrderManager$7 implements ResponseListener {
    private OrderManager orderManager;

    OrderManager$7(OrderManager orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public final void onResponse(Object obj, boolean isError) throws IllegalAccessException, NoSuchFieldException {
        if (isError) {
            orderManager.notifyError();
            return;
        }

        // Only the first entry of the response list fills the single-value fields.
        List entries = (List) ((Class) ClassTable.lookup(12, 3545, '\0')).getField("INotificationSideChannel$Default").get(obj);
        // Guards entries.get(0), which would throw IndexOutOfBoundsException for an empty list;
        // that case is closed out as an error.
        if (entries.isEmpty()) {
            orderManager.finishRequest(orderManager.getCallbacks().get(this));
            orderManager.getCallbacks().remove(this);
            orderManager.notifyError();
            return;
        }
        Object summaryObj = entries.get(0);

        Order.Builder responseData = new Order.Builder();

        responseData.id = (String) ((Class) ClassTable.lookup(12, 3545, '\0')).getField("cancelAll").get(obj);
        responseData.code = (String) ((Class) ClassTable.lookup(41, 3602, '\0')).getField("cancelAll").get(summaryObj);
        responseData.accountId = orderManager.getLatestStatus() != null ? orderManager.getLatestStatus().accountId : "";

        // name is read from the instrument nested in the first entry, through a class looked up
        // separately from the entry's own class.
        Object instrument = ((Class) ClassTable.lookup(41, 3602, '\0')).getField("INotificationSideChannel").get(summaryObj);
        responseData.name = (String) ((Class) ClassTable.lookup(16, 2245, '\0')).getField("cancel").get(instrument);
        responseData.quantity = ((Class) ClassTable.lookup(41, 3602, '\0')).getField("cancel").getLong(summaryObj);
        responseData.timestamp = ((Class) ClassTable.lookup(41, 3602, '\0')).getField("INotificationSideChannel$Default").getLong(summaryObj);
        responseData.state = (String) ((Class) ClassTable.lookup(41, 3602, '\0')).getField("INotificationSideChannel$Stub").get(summaryObj);

        // items receives the same list read above, so the Order keeps all entries, not only the
        // first.
        responseData.items = (List) ((Class) ClassTable.lookup(12, 3545, '\0')).getField("INotificationSideChannel$Default").get(obj);

        Order order = new Order(responseData);
        // This listener is its own key in getCallbacks(), so the lookup precedes the remove.
        OrderManager.PendingRequest request = orderManager.getCallbacks().get(this);
        orderManager.finishRequest(request);

        orderManager.getCallbacks().remove(this);
        orderManager.notifyData(order);
    }
}
