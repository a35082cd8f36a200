/*
 * Turns a list of open orders into a seven-column table. createHeader builds the header cells and
 * fixes some widths, and createRows fills one row per order with its name, order type text,
 * formatted numbers, order number and time. The order type text comes from formatValue, which
 * resolves codes through an OrderTypeOption obtained by reflection in the constructor. Orders
 * whose type cannot be resolved get an error text, which isRowValid checks for.
 */
package o;

import android.content.Context;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.manager.order.OrderTypeOption;

import java.util.List;

public final class OrderTableModel extends BaseTableModel<OpenOrders.Order> {
    private final String[] columnNames = {"종목명", "주문구분", "주문수량", "주문단가", "미체결수량", "주문번호", "주문시간"};
    private OrderTypeOption orderTypeOption;

    @Override
    public final boolean isRowValid(int i) {
        // A row is invalid exactly when formatValue returns the error text, so this string must
        // match the one formatValue uses.
        return !formatValue(getItemAt(i)).equals("데이터 오류");
    }

    public OrderTableModel(Context context) {
        super(context);
        try {
            // Reads the static field cancel of the looked-up class, then calls that class's
            // asBinder on the value to obtain the option.
            Object holder = ((Class) ClassLookup.find(10, 4304, '\udb3f')).getField("cancel").get(null);
            OrderTypeOption option;
            try {
                option = (OrderTypeOption) ((Class) ClassLookup.find(10, 4304, '\udb3f')).getMethod("asBinder", null).invoke(holder, null);
            } catch (Throwable e) {
                // Unwrap the exception raised by the invoked method
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.orderTypeOption = option;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final TableCell[] createHeader() {
        TableCell[] cells = TableCellFactory.headerRow(this.columnNames);
        // Only columns 0, 2 and 4 get fixed widths; the others keep what headerRow gave them.
        cells[2].width = 70;
        cells[0].width = 110;
        cells[4].width = 70;
        return cells;
    }

    private String formatValue(OpenOrders.Order order) {
        // Resolution order: an empty code gives the error text; the custom code gives the order's
        // own name or the default custom name; any other code is looked up, and an empty name
        // gives the error text.
        if (order.typeCode == null || order.typeCode.length() == 0) {
            return "데이터 오류";
        }
        if (order.typeCode.equals(OrderTypeOption.getCustomTypeCode())) {
            if (order.typeName == null || order.typeName.length() == 0) {
                return OrderTypeOption.getCustomTypeName();
            }
            return order.typeName;
        }
        String typeName = this.orderTypeOption.getTradeTypeName(order.typeCode);
        if (typeName.equals("")) {
            return "데이터 오류";
        }
        return typeName;
    }

    @Override
    public final TableCell[][] createRows() {
        List<OpenOrders.Order> items = getItems();
        // One row per order and one cell per column name, so the indices below must follow the
        // order of columnNames.
        TableCell[][] cells = TableCellFactory.grid(items.size(), this.columnNames.length);
        for (int i = 0; i < items.size(); i++) {
            OpenOrders.Order order = items.get(i);
            cells[i][0].text = order.stockName;
            cells[i][1].text = formatValue(order);
            cells[i][2].text = CommonUtil.formatNumber(order.quantity);
            cells[i][3].text = CommonUtil.formatNumber(order.price);
            cells[i][4].text = CommonUtil.formatNumber(order.unfilledQuantity);
            cells[i][5].text = order.orderNumber;
            cells[i][6].text = order.orderTime;
        }
        // Columns 2, 3 and 4 are the ones holding formatNumber output.
        TableCellFactory.markNumericColumn(cells, 2, 3, 4);
        return cells;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
