package o;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The service inquiry table: the answer gives the service records and, in a second list, the
 * detail of each; a row shows a record beside its detail, under a numbered row header.
 */
public final class ServiceInquiryAdapter extends TableAdapter<Object[]> {
    private static final String[] HEADERS = {"No.", "서비스", "내역"};
    private static final int ROW_HEIGHT_DP = 40;
    private static final int[] WIDTH_DP = {40, 160, 160};

    public ServiceInquiryAdapter(Context context) {
        super(context);
    }

    /** Pairs the records with their details by position; a record without a detail gets none. */
    public void addItems(List<?> records, List<?> details) {
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            rows.add(new Object[]{records.get(i), details != null && i < details.size() ? details.get(i) : null});
        }
        addItems(rows);
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public View getCellView(int row, int column, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        if (row == -1) {
            cell.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            cell.setText(HEADERS[column + 1]);
        } else {
            cell.setBackgroundColor(Color.WHITE);
            Object value = column == -1 ? Integer.valueOf(row + 1) : getItem(row)[column];
            cell.setText(value == null ? "" : String.valueOf(value));
            cell.setOnTouchListener(new RowTouchListener(row));
        }
        return cell;
    }

    @Override
    public int getColumnWidth(int column) {
        return Math.round(WIDTH_DP[column + 1] * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public int getRowHeight(int row) {
        return Math.round(ROW_HEIGHT_DP * getContext().getResources().getDisplayMetrics().density);
    }
}
