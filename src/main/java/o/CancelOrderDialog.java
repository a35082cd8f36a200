package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.order.OrderManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CancelOrderDialog
        implements OrderConfirmDialog.Listener{

    private List<OrderData.ItemInfo> orders;
    private Activity hostActivity;
    private Page page;
    private OrderManager.OrderCallback channel;


    public CancelOrderDialog(@androidx.annotation.NonNull Activity activity, @NonNull Page page) {
        this.hostActivity = activity;
        this.page = page;
    }

    static OrderManager.OrderCallback getChannel(CancelOrderDialog dialog) {
        int next = branchSeed + 29;
        branchCounter = next % 128;
        OrderManager.OrderCallback channel = dialog.channel;
        if (next % 2 != 0) {
            // always throws
            ((CancelOrderDialog) null).baseHashCode();
        }
        next = branchSeed + 111;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int failure = 53 / 0;
        }
        return channel;
    }

    public void cancel(List<OrderData.ItemInfo> listData, OrderManager.OrderCallback channel) {
        try {
            this.orders = listData;
            this.channel = channel;

            // a helper class is loaded by reflection; when its check fails, it is handed the host activity instead
            Object holder = ((Class<?>) ReflectiveLoader.loadClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object instance;
            try {
                instance = ((Class<?>) ReflectiveLoader.loadClass(9, 4295, '\u7e7a')).getMethod("cancel").invoke(holder);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean ready;
            try {
                ready = (Boolean) ((Class<?>) ReflectiveLoader.loadClass(45, 6140, '\0')).getMethod("search").invoke(instance);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!ready) {
                int next = branchCounter + 107;
                branchSeed = next % 128;
                Object targetHolder = ((Class<?>) ReflectiveLoader.loadClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object target;
                try {
                    target = ((Class<?>) ReflectiveLoader.loadClass(9, 4295, '\u7e7a')).getMethod("cancel").invoke(targetHolder);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class<?>) ReflectiveLoader.loadClass(45, 6140, '\0')).getMethod("cancelAll", Context.class).invoke(target, hostActivity);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (next % 2 == 0) {
                    int failure = 59 / 0;
                }
                return;
            }

            //선택된 주문이 없음 엣러메시지
            if(orders != null){
                int next = branchCounter + 77;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    int count0 = orders.size();
                    int failure = 28 / 0;
                    if(count0 == 0){
                        Toast.makeText(hostActivity, hostActivity.getString(R.string.stockplus_trade_empty_order_confirm_order_info), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (orders.size() == 0) {
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.stockplus_trade_empty_order_confirm_order_info), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(orders.size() > 10) {
                    this.orders = listData.subList(0, 10);

                    AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                    CancelOrderDialog dialog = this;
                    builder.setMessage(hostActivity.getString(R.string.stockplus_trade_over_modify_n_cancel_order_list))
                            .setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    dialog.cancel(getOrders(dialog), getChannel(dialog));
                                }
                            })
                            .setNegativeButton("", new CancelDialogDismissListener())
                            .show();
                    return;
                }

                ArrayList<String> orderNums = new ArrayList<>();
                for(OrderData.ItemInfo data : orders){
                    orderNums.add(data.orderNumber);
                }
                Tracker tracker = Tracker.getInstance();
                Event event = Event.CANCEL_ORDER;
                HashMap<String, Object> params = new HashMap<>();
                if (event != null) {
                    int trackNext = branchSeed + 57;
                    branchCounter = trackNext % 128;
                    tracker.track(Page.ORDER_CANCEL, Category.TRADE, event.toString(), null, params);
                    trackNext = branchSeed + 101;
                    branchCounter = trackNext % 128;
                } else {
                    tracker.track(Page.ORDER_CANCEL, Category.TRADE, null, null, params);
                }
                OrderConfirmDialog.show(hostActivity, orderNums, this);
                return;
            }
            Toast.makeText(hostActivity, hostActivity.getString(R.string.stockplus_trade_empty_order_confirm_order_info), Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static List getOrders(CancelOrderDialog dialog) {
        int next = branchCounter + 47;
        branchSeed = next % 128;
        List<OrderData.ItemInfo> orders = dialog.orders;
        next = branchCounter + 69;
        branchSeed = next % 128;
        return orders;
    }

    @Override
    public void onConfirmed(String pwd, List<StockInfo> stockList) {
        try {
            ArrayList<Object> cancelList = new ArrayList<>();

            Object isin = null;
            for (int i = 0; i < orders.size(); i++) {
                int next = branchSeed + 99;
                branchCounter = next % 128;
                if (i >= stockList.size()) continue;

                next = branchCounter + 67;
                branchSeed = next % 128;
                StockInfo data = stockList.get(i);
                if (next % 2 == 0) {
                    int failure = 43 / 0;
                }
                if(data == null)
                    continue;

                String skinId = data.skinId, seq = data.seq, accountNum = data.accountNum, orderNum = orders.get(i).orderId;
                String type;
                if (data.isOverseas()) {
                    next = branchCounter + 33;
                    branchSeed = next % 128;
                    if (next % 2 != 0) {
                        type = decode((byte) 20, 1, new char[]{}).intern();
                    } else {
                        type = decode((byte) 6, 1, new char[]{}).intern();
                    }
                } else if (!data.isListed()) {
                    type = decode((byte) 77, 1, new char[]{}).intern();
                } else {
                    next = branchSeed + 121;
                    branchCounter = next % 128;
                    if (next % 2 == 0) {
                        type = decode((byte) 62, 1, new char[]{}).intern();
                    } else {
                        type = decode((byte) 58, 0, new char[]{}).intern();
                    }
                }
                try {
                    isin = ((Class<?>) ReflectiveLoader.loadClass(16, 2245, '\0'))
                            .getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
                            .invoke(null, skinId, seq, accountNum, type);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                OrderOption subInfo = orders.get(i).option;
                Object cancel;
                try {
                    cancel = ((Class<?>) ReflectiveLoader.loadClass(41, 3602, '\0'))
                            .getMethod("cancel", String.class, (Class<?>) ReflectiveLoader.loadClass(16, 2245, '\0'), long.class,
                                    long.class, String.class, boolean.class, OrderOption.class)
                            .invoke(null, orderNum, isin, 0L, 0L, "", true, subInfo);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cancelList.add(cancel);
            }

            OrderRequestBlock requestBlock = new OrderRequestBlock();
            requestBlock.INotificationSideChannel$Stub$373eb049 = isin;
            requestBlock.cancelAll = 1;
            requestBlock.INotificationSideChannel$Default = 3;
            requestBlock.write = cancelList;
            requestBlock.disconnect = true;
            OrderManager.getInstance().request(hostActivity, page, null, requestBlock, channel);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // counters mixed into the control flow
    private static int branchSeed = 1;
    private static int branchCounter;
    private static char[] decodeTable = {};
    private static char decodeKey = '\u0002';

    private static String decode(byte b, int length, char[] arrayOfChar)
    {
        int next = branchSeed + 15;
        branchCounter = next % 128;
        char[] table;
        char key;
        char[] result;
        if (next % 2 != 0) {
            table = decodeTable;
            key = decodeKey;
            result = new char[length];
            if (length + 3 != 0) {
                length--;
                result[length] = (char) (arrayOfChar[length] - b);
            }
        } else {
            table = decodeTable;
            key = decodeKey;
            result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (arrayOfChar[length] - b);
            }
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = arrayOfChar[i];
                char second = arrayOfChar[i + 1];
                if (first == second) {
                    result[i] = (char) (first - b);
                    result[i + 1] = (char) (second - b);
                } else {
                    int firstRow = PairCipher.rowOf(first, key);
                    int firstColumn = PairCipher.columnOf(first, key);
                    int secondRow = PairCipher.rowOf(second, key);
                    int secondColumn = PairCipher.columnOf(second, key);
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            next = branchSeed + 51;
                            branchCounter = next % 128;
                            int firstShifted = PairCipher.shift(firstColumn, key);
                            int secondShifted = PairCipher.shift(secondColumn, key);
                            result[i] = table[PairCipher.indexAt(firstRow, firstShifted, key)];
                            result[i + 1] = table[PairCipher.indexAt(secondRow, secondShifted, key)];
                        } else {
                            result[i] = table[PairCipher.indexAt(firstRow, secondColumn, key)];
                            result[i + 1] = table[PairCipher.indexAt(secondRow, firstColumn, key)];
                        }
                    } else {
                        next = branchSeed + 109;
                        branchCounter = next % 128;
                        int firstShifted = PairCipher.shift(firstRow, key);
                        int secondShifted = PairCipher.shift(secondRow, key);
                        result[i] = table[PairCipher.indexAt(firstShifted, firstColumn, key)];
                        result[i + 1] = table[PairCipher.indexAt(secondShifted, secondColumn, key)];
                    }
                }
            }
        }
        return new String(result);
    }

    @Override
    public void onStockInfoFailed() {
        int next = branchCounter + 73;
        branchSeed = next % 128;
        try {
            if (next % 2 == 0) {
                // always fails and leaves through the catch below
                int length = ((Object[]) null).length;
            }
            if (hostActivity != null) {
                if (!hostActivity.isFinishing()) {
                    new AlertDialog.Builder(hostActivity)
                            .setTitle("")
                            .setMessage(hostActivity.getString(R.string.stockplus_trade_get_fail_stock_info))
                            .setNegativeButton("", null)
                            .show();
                }
            }
        }
        catch (Exception e) {
            return;
        }
        next = branchSeed + 77;
        branchCounter = next % 128;
    }

    // lets checked exceptions pass without being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
