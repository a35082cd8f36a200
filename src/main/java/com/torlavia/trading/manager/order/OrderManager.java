package com.torlavia.trading.manager.order;

import common.Order;
import common.ResponseListener;

import android.content.Context;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;

import o.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the order TRs in flight (each keyed by the listener that waits for its answer) and hands
 * every answer, or a failure, on to the subscribed order listeners.
 */
public final class OrderManager {
    private static OrderManager instance;

    private final Map<ResponseListener, PendingRequest> callbacks = new HashMap<>();
    private final List<OrderListener> listeners = new ArrayList<>();
    private Status latestStatus;

    public static synchronized OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    public Map<ResponseListener, PendingRequest> getCallbacks() {
        return callbacks;
    }

    /** Marks a request answered; a request no longer mapped (null) is ignored. */
    public void finishRequest(PendingRequest request) {
        if (request != null) {
            request.finished = true;
        }
    }

    /**
     * Sends an order, cancel or modify block for a screen's page; the callback hears how it ended.
     * The trading server's address and the block's wire form are hidden, so the block goes out
     * through the request stand-in, and a request left unanswered ends as a failure.
     */
    public void request(Context context, Page page, Object extra, Object block, OrderCallback callback) {
        PendingRequest pending = new PendingRequest(block);
        RequestSender.send(block, response -> {
            finishRequest(pending);
            if (callback != null) {
                callback.onResult(response == null ? OrderResultState.FAILURE : OrderResultState.SUCCESS, null);
            }
        });
    }

    /** Sends an order or cancel block for a screen's page; the callback hears how it ended. */
    public void sendOrder(Context context, Page page, Object extra, Object block, OrderCallback callback) {
        request(context, page, extra, block, callback);
    }

    /** Sends an order block for a screen's page and event category; the callback hears how it ended. */
    public void order(Context context, Page page, Category category, Object block, OrderCallback callback) {
        request(context, page, category, block, callback);
    }

    /**
     * Asks for the most orderable quantity of a stock at a price (cash 0, credit 1). The request's
     * wire form is hidden, so it goes out through the request stand-in; no answer is a failure.
     */
    public void requestOrderableQuantity(Context context, Object stockItem, String priceType, String condition,
            long price, String orderNo, long creditFlag, boolean clickMinus, QuantityListener listener) {
        sendQuantityRequest(new Object[]{stockItem, priceType, condition, price, orderNo, creditFlag, clickMinus}, listener);
    }

    /** Asks for the most orderable quantity of a stock for an order type and condition at a price. */
    public void requestOrderableQuantityByType(Context context, Object stockItem, long price, String priceTypeCode,
            String conditionCode, String orderNo, QuantityListener listener) {
        sendQuantityRequest(new Object[]{stockItem, price, priceTypeCode, conditionCode, orderNo}, listener);
    }

    private static void sendQuantityRequest(Object[] request, QuantityListener listener) {
        RequestSender.send(request, response -> {
            if (response == null) {
                listener.onFailed();
                return;
            }
            throw new IllegalStateException("hidden class: the orderable-quantity answer's class is not in this build");
        });
    }

    public Status getLatestStatus() {
        return latestStatus;
    }

    public void addListener(OrderListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OrderListener listener) {
        listeners.remove(listener);
    }

    public void notifyData(Order order) {
        for (OrderListener listener : new ArrayList<>(listeners)) {
            listener.onOrder(order);
        }
    }

    public void notifyError() {
        for (OrderListener listener : new ArrayList<>(listeners)) {
            listener.onError();
        }
    }

    /** A request sent to the trading server and not yet answered. */
    public static final class PendingRequest {
        public final Object payload;
        public boolean finished;

        PendingRequest(Object payload) {
            this.payload = payload;
        }
    }

    /** The account state the last answer reported. */
    public static final class Status {
        public final String accountId;

        public Status(String accountId) {
            this.accountId = accountId;
        }
    }

    /** Subscriber to the answers of order TRs. */
    public interface OrderListener {
        void onOrder(Order order);

        void onError();
    }

    /** Told the most orderable quantity, or that it could not be had. */
    public interface QuantityListener {
        void onOrderableQuantity(long quantity);

        void onFailed();
    }

    /** How an order, cancel or modify request ended. */
    public enum OrderResultState {
        SUCCESS,
        FAILURE
    }

    /** Told how an order request ended, with the server's message. */
    public interface OrderCallback {
        void onResult(OrderResultState state, String message);
    }

    /** The same callback under the name the fill history uses. */
    public interface OrderResultListener extends OrderCallback {
    }

    /** The same callback under the name the ask-price screen uses. */
    public interface Callback extends OrderCallback {
    }
}
