package com.torlavia.trading.manager.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import common.Order;

import org.junit.Test;

/** An order TR answer through the manager's listener: errors reach the subscribers; data stops at the hidden class table. */
public class OrderManagerTest {

    @Test
    public void errorAnswerReachesSubscribersAndDataStopsAtHiddenTable() throws Exception {
        OrderManager manager = OrderManager.getInstance();
        int[] errors = new int[1];
        OrderManager.OrderListener subscriber = new OrderManager.OrderListener() {
            @Override
            public void onOrder(Order order) {
                fail("no order can be read while the response classes are hidden");
            }

            @Override
            public void onError() {
                errors[0]++;
            }
        };
        manager.addListener(subscriber);
        try {
            OrderManager$1 listener = new OrderManager$1(manager);
            OrderManager.PendingRequest request = new OrderManager.PendingRequest("cancel");
            manager.getCallbacks().put(listener, request);
            listener.onResponse(null, true);
            assertEquals(1, errors[0]);
            // the error path leaves the request mapped and unfinished
            assertSame(request, manager.getCallbacks().get(listener));
            assertFalse(request.finished);
            try {
                listener.onResponse(new Object(), false);
                fail("the response class is hidden");
            } catch (IllegalStateException expected) {
                assertFalse(request.finished);
            }
            manager.getCallbacks().remove(listener);
        } finally {
            manager.removeListener(subscriber);
        }
    }
}
