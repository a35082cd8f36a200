/*
 * Holds pending buy and sell orders in lists keyed by a long, plus Entry objects keyed by order
 * id. The sum methods report quantities and counts into caller-supplied IntHolder objects.
 * applyExecution reduces or removes one order matched against a packet.
 */
package app;

import o.Packet;
import android.annotation.SuppressLint;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 주문 잔량 관리
 */
@SuppressLint("UseSparseArrays")
public final class OrderTracker {
    public static OrderTracker instance;
    public HashMap<Long, ArrayList<PendingOrder>> buyOrders = new HashMap<>();
    public HashMap<Long, ArrayList<PendingOrder>> sellOrders = new HashMap<>();
    public HashMap<String, Entry> entries = new HashMap<>();
    public OrderListener listener;

    /**
     * Adds to total rather than resetting it, so callers must zero it first. count is overwritten
     * with the list size, and both holders stay untouched when the key has no list. Each addition
     * is done in long and cast back to int, so a total past Integer.MAX_VALUE wraps.
     */
    public final void sumBuyOrders(long key, IntHolder total, IntHolder count) {
        ArrayList<PendingOrder> arrayList = this.buyOrders.get(key);
        if (arrayList != null) {
            for (PendingOrder order : arrayList) {
                total.value = (int) (((long) total.value) + order.quantity);
            }
            count.value = arrayList.size();
        }
    }

    public final void sumSellOrders(long key, IntHolder total, IntHolder count) {
        ArrayList<PendingOrder> arrayList = this.sellOrders.get(key);
        if (arrayList != null) {
            for (PendingOrder order : arrayList) {
                total.value = (int) (((long) total.value) + order.quantity);
            }
            count.value = arrayList.size();
        }
    }

    /**
     * Unlike the per-key sums, count is added to here. Example: lists of 2 and 3 orders whose
     * quantities sum to 50 and 70 add 120 to total and 5 to count.
     */
    public final void sumAllBuyOrders(IntHolder total, IntHolder count) {
        for (ArrayList<PendingOrder> arrayList : this.buyOrders.values()) {
            for (PendingOrder order : arrayList) {
                total.value = (int) (((long) total.value) + order.quantity);
            }
            count.value += arrayList.size();
        }
    }

    public final void sumAllSellOrders(IntHolder total, IntHolder count) {
        for (ArrayList<PendingOrder> arrayList : this.sellOrders.values()) {
            for (PendingOrder order : arrayList) {
                total.value = (int) (((long) total.value) + order.quantity);
            }
            count.value += arrayList.size();
        }
    }

    // 체결 수량만큼 주문 잔량을 줄이고, 모두 체결되면 목록에서 제거
    public final void applyExecution(ArrayList<PendingOrder> arrayList, Packet packet) throws IllegalAccessException, NoSuchFieldException {
        // Only the first order whose orderId equals the packet's notify field is touched. If its
        // quantity exceeds the executed amount in INotificationSideChannel$Stub, that amount is
        // subtracted: 100 minus 30 leaves 70. An equal or larger amount removes the order and the
        // entry keyed by that id. With no match, nothing changes.
        for (int i = 0; i < arrayList.size(); i++) {
            PendingOrder order = arrayList.get(i);
            if (order.orderId.equals(((Class) ClassTable.lookup(37, 3953, '\u55f9')).getField("notify").get(packet))) {
                if (order.quantity > ((Class) ClassTable.lookup(37, 3953, '\u55f9')).getField("INotificationSideChannel$Stub").getInt(packet)) {
                    order.quantity -= (long) ((Class) ClassTable.lookup(37, 3953, '\u55f9')).getField("INotificationSideChannel$Stub").getInt(packet);
                    return;
                }
                arrayList.remove(i);
                this.entries.remove(((Class) ClassTable.lookup(37, 3953, '\u55f9')).getField("notify").get(packet));
                return;
            }
        }
    }

    /**
     * Not static, so creating an Entry needs an enclosing OrderTracker instance.
     */
    public final class Entry {
        public long value;
        public String name;

        public Entry(String name, long value) {
            this.name = name;
            this.value = value;
        }
    }
}
