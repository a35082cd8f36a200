package o;

import android.app.Activity;

/**
 * Sends orders to the trading server through RequestSender (whose address and wire form are
 * hidden, so an order is answered with null). The screens' form sends an order that the order view
 * model put out and tells the callback whether it went through.
 */
public final class OrderSender {
    private OrderSender() {
    }

    public static void send(OrderRequest request, ResponseCallback callback) {
        RequestSender.send(request, callback);
    }

    /** Sends the order for the symbol and kind that the order view model gave. */
    public static void send(Activity activity, OrderResponse order, final Callback callback) {
        final OrderRequest request = new OrderRequest();
        request.symbol = order.symbol;
        request.orderKind = order.foreignStockOrder;
        send(request, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response == null) {
                    callback.onError(request);
                } else {
                    callback.onResult(request);
                }
            }
        });
    }

    public interface Callback {
        void onResult(OrderRequest request);

        void onError(OrderRequest request);
    }
}
