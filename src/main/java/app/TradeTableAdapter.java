/*
 * Drives a scrollable order table. Each row shows an ItemInfo across one fixed left column (index
 * -1) and three data columns, and each cell holds two stacked text values. Checkboxes select up to
 * 10 rows into mSelectedItems. A header checkbox selects or clears rows in bulk, and each row
 * checkbox rejects selections past the cap with a toast. The order-type resolver obtained in the
 * constructor turns type codes into display names, which are used for cells, sorting and row
 * marking.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import o.CellStyler;
import o.OrderData.ItemInfo;
import o.TableAdapter;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.R;
import com.torlavia.trading.manager.order.OrderTypeOption;

import java.util.ArrayList;

public final class TradeTableAdapter extends TableAdapter<ItemInfo> {
   /**
    * Holds one pair of header labels per column, indexed by column + 1, because the fixed left
    * column is numbered -1.
    */
   private static final String[][] HEADERS;
   private OrderTypeOption mOrderType;
   private Toast mToast;
   /**
    * Holds at most 10 items under both listeners. Its contents are checked with contains, which
    * relies on ItemInfo equality.
    */
   public ArrayList<ItemInfo> mSelectedItems;
   private CompoundButton.OnCheckedChangeListener mItemCheckListener;
   private CompoundButton.OnCheckedChangeListener mSelectAllListener;

   static {
      String[] nameHeaders = new String[]{"종목명", "주문구분"};
      String[] orderHeaders = new String[]{"주문가격", "주문수량"};
      String[] fillHeaders = new String[]{"체결수량", "미체결수량"};
      HEADERS = new String[][]{nameHeaders, orderHeaders, fillHeaders, {"주문번호", "주문시간"}};
   }

   public TradeTableAdapter(Context context) {
      super(context);
      try {
         // The order type source is resolved at runtime; its members are read by name.
         Object source = ((Class)ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
         OrderTypeOption option;
         try {
            option = (OrderTypeOption)((Class)ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("asBinder", null).invoke(source, null);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }
            throw e;
         }
         this.mOrderType = option;
         this.mSelectedItems = new ArrayList<>();
         this.mSelectAllListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
               if(isChecked) {
                  // Rows are added in display order and skipped when already selected, until the
                  // total reaches 10. For example, with 15 rows and 3 already selected, the first
                  // 7 unselected rows are added.
                  for(int position = 0; position < getRowCount(); ++position) {
                     if(!mSelectedItems.contains(getItem(position))) {
                        if(mSelectedItems.size() >= 10) {
                           break;
                        }

                        mSelectedItems.add(getItem(position));
                     }
                  }
               } else {
                  mSelectedItems.clear();
               }

               // Redraws the table so that every row checkbox reflects the new selection.
               refresh();
            }
         };
         this.mItemCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
               // The tag is the row index set in getCellView, so it matches the current row order.
               int position = ((Integer)button.getTag()).intValue();
               ItemInfo item = getItem(position);
               // The item is removed first so that checking an already-selected item cannot add it
               // twice.
               mSelectedItems.remove(item);
               if(isChecked) {
                  if(mSelectedItems.size() < 10) {
                     mSelectedItems.add(item);
                  } else {
                     mToast.show();
                     // Unchecking re-enters this listener with false, which only removes an item
                     // that is not in the list.
                     button.setChecked(false);
                  }
               }

            }
         };
         // The toast is built once here and reused each time the cap is hit.
         this.mToast = Toast.makeText(context, context.getString(R.string.stockplus_trade_over_modify_n_cancel_order_list), Toast.LENGTH_SHORT);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void clear() {
      super.clear();
      // The selection is cleared together with the rows so that no stale items stay selected.
      this.mSelectedItems.clear();
   }

   @Override
   public final int getColumnCount() {
      // Returns 3: the data columns 0 to 2. The left column -1 is not counted.
      return HEADERS.length - 1;
   }

   @Override
   public final View getCellView(int row, int column, View convertView, ViewGroup parent) {
      View cell;
      // Four layouts are used: the top-left corner, the column headers, the left cells of the
      // body, and the other body cells.
      if(row == -1 && column == -1) {
         cell = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_unsign1, null);
      } else if(row == -1 && column != -1) {
         cell = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_double2_h, null);
      } else if(column == -1) {
         cell = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_unsign1, null);
      } else {
         cell = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_double2, null);
      }

      CheckBox checkBox = (CheckBox)cell.findViewById(R.id.check);
      TextView firstText = (TextView)cell.findViewById(R.id.text1);
      TextView secondText = (TextView)cell.findViewById(R.id.text2);
      if(row == -1) {
         switch(column) {
         case -1:
         case 0:
         case 1:
         case 2:
            firstText.setText(HEADERS[column + 1][0]);
            secondText.setText(HEADERS[column + 1][1]);
            break;
         }

         CellStyler.applyWidth(getContext(), firstText, this.getColumnWidth(column));
         CellStyler.applyWidth(getContext(), secondText, this.getColumnWidth(column));
         if(this.isSortedBy(column, firstText.getId())) {
            CellStyler.showSortIndicator(firstText, this.getSortOrder());
         }

         if(this.isSortedBy(column, secondText.getId())) {
            CellStyler.showSortIndicator(secondText, this.getSortOrder());
         }

         firstText.setOnTouchListener(new HeaderTouchListener(column));
         secondText.setOnTouchListener(new HeaderTouchListener(column));
         if(column == -1) {
            // The header box shows checked when there are rows and either every row is selected or
            // the cap is reached. For example, 25 rows with 10 selected gives checked. The view is
            // freshly inflated, so no listener is attached yet and setChecked does not fire one.
            checkBox.setChecked(this.getRowCount() > 0 && (this.getRowCount() == this.mSelectedItems.size() || this.mSelectedItems.size() >= 10));
            checkBox.setOnCheckedChangeListener(this.mSelectAllListener);
         }

         if(this.isSortedBy(column, R.id.text1)) {
            firstText.setSelected(true);
         } else {
            firstText.setSelected(false);
         }

         if(this.isSortedBy(column, R.id.text2)) {
            secondText.setSelected(true);
         } else {
            secondText.setSelected(false);
         }
      } else {
         // Alternates the row background by parity, combined with the adapter's row color.
         CellStyler.applyRowBackground(row % 2 == 0, this.getRowColor(row), cell);
         ItemInfo item = this.getItem(row);
         switch(column) {
         case -1:
            firstText.setText(item.stockName);
            secondText.setText(this.getDisplayText(item));
            // 19 is left plus vertical center in android.view.Gravity. Numeric columns use 21
            // (right plus vertical center), and the order-number column uses 17 (center).
            firstText.setGravity(19);
            secondText.setGravity(19);
            break;
         case 0:
            firstText.setText(CommonUtil.formatNumber(item.orderPrice));
            secondText.setText(CommonUtil.formatNumber(item.orderQuantity));
            firstText.setGravity(21);
            secondText.setGravity(21);
            break;
         case 1:
            firstText.setText(CommonUtil.formatNumber(item.filledQuantity));
            secondText.setText(CommonUtil.formatNumber(item.unfilledQuantity));
            firstText.setGravity(21);
            secondText.setGravity(21);
            break;
         case 2:
            firstText.setText(item.orderNumber);
            secondText.setText(item.orderTime);
            firstText.setGravity(17);
            secondText.setGravity(17);
         }

         CellStyler.applyWidth(getContext(), firstText, this.getColumnWidth(column));
         CellStyler.applyWidth(getContext(), secondText, this.getColumnWidth(column));
         firstText.setOnTouchListener(new RowTouchListener(row));
         secondText.setOnTouchListener(new RowTouchListener(row));
         if(column == -1) {
            checkBox.setChecked(this.mSelectedItems.contains(item));
            // The row index is stored for mItemCheckListener, and the listener is attached after
            // setChecked so that restoring the state does not alter the selection.
            checkBox.setTag(Integer.valueOf(row));
            checkBox.setOnCheckedChangeListener(this.mItemCheckListener);
         }
      }

      return cell;
   }

   @Override
   public final int getColumnWidth(int column) {
      // Widths are in dp: 135 for the left column, 75 for column 2, and 85 otherwise. At density
      // 2.0, the left column becomes 270 px.
      int widthDp = column != -1 ? (column != 2 ? 85 : 75) : 135;
      return Math.round(this.getContext().getResources().getDisplayMetrics().density * widthDp);
   }

   @Override
   public final int getRowHeight(int row) {
      Resources resources = this.getContext().getResources();
      // A fixed 55 dp is used for every row. For example, density 3.0 gives 165 px.
      float height = 55.0F * resources.getDisplayMetrics().density;
      return Math.round(height);
   }

   @Override
   public final void prepareSortKeys(int column, long viewId, ArrayList<TableAdapter.SortEntry<ItemInfo>> cells) {
      for(TableAdapter.SortEntry<ItemInfo> cell : cells) {
         ItemInfo item = cell.item;
         switch(column) {
         case -1:
            // viewId chooses which of the cell's two values becomes the key. Appending to an empty
            // builder turns numbers into strings.
            cell.sortKey = new StringBuilder("").append(viewId == R.id.text1 ? item.stockName : this.getDisplayText(item)).toString();
            cell.sortType = 0;
            break;
         case 0:
            cell.sortKey = new StringBuilder("").append(viewId == R.id.text1 ? item.orderPrice : item.orderQuantity).toString();
            // The price/quantity and fill columns get sort type 1, while the name and order-number
            // columns get type 0.
            cell.sortType = 1;
            break;
         case 1:
            cell.sortKey = new StringBuilder("").append(viewId == R.id.text1 ? item.filledQuantity : item.unfilledQuantity).toString();
            cell.sortType = 1;
            break;
         case 2:
            cell.sortKey = new StringBuilder("").append(viewId == R.id.text1 ? item.orderNumber : item.orderTime).toString();
            cell.sortType = 0;
         }
      }
   }

   @Override
   public final boolean isRowMarked(int row) {
      ItemInfo item = this.getItem(row);
      String text = this.getDisplayText(item);
      String error = "데이터 오류";
      // A row is marked unless its type name resolves to the error label.
      return text.equals(error)?false:true;
   }

   private String getDisplayText(ItemInfo item) {
      // A null or empty code yields the error label. The custom code prefers the item's own name
      // and falls back to the default custom name. Any other code is looked up, and an empty
      // result also yields the error label.
      if(item.orderTypeCode != null && item.orderTypeCode.length() != 0) {
         if(item.orderTypeCode.equals(OrderTypeOption.getCustomCode())) {
            if(item.orderTypeName != null && item.orderTypeName.length() != 0) {
               return item.orderTypeName;
            }
            return OrderTypeOption.getCustomName();
         }

         String name = this.mOrderType.getTradeTypeName(item.orderTypeCode);
         if(name.equals("")) {
            return "데이터 오류";
         }
         return name;
      } else {
         return "데이터 오류";
      }
   }

   /**
    * Lets checked exceptions from the reflective calls in the constructor propagate unchanged.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
