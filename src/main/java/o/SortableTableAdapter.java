/*
 * Abstract table adapter that shows items as a grid of TextViews, with tap-to-sort column headers
 * and a single row selection. Subclasses supply header and body cells through buildHeaders and
 * buildCells. setItems, reset, refresh and a header tap rebuild both arrays before asking the base
 * TableAdapter to refresh. Row -1 is the header row and column -1 is the leading row-header
 * column, so column c is stored at array index c + 1. Views are reused through a ViewCache keyed
 * by row and column, which the touch listeners read back to restyle rows. Sorting reorders the
 * cell rows and the items list together so that row i keeps matching item i.
 */
package o;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SortableTableAdapter<T> extends TableAdapter<T> {
   private Context context;
   private ArrayList<T> items;
   /**
    * Header row cells. Index 0 belongs to column -1 and also supplies the header row height, and
    * each entry's width sets its column's width.
    */
   Cell[] headers;
   /**
    * Body cells, indexed by row and then by column + 1. Index 0 of each row supplies that row's
    * height.
    */
   private Cell[][] cells;
   public SortableTableAdapter.OnRowSelectedListener<T> rowSelectedListener;
   /**
    * Row already reported to the listener, or -1. While it is set, further row taps are ignored
    * until setItems or reset clears it.
    */
   private int selectedRow;
   private ViewCache cache;
   // -2 while no column is sorted
   private int sortedColumn;
   // 0 ascending, 1 descending, -1 unsorted
   private int sortOrder;

   public SortableTableAdapter(Context context) {
      super(context);
      this.context = context;
      this.items = new ArrayList();
      this.selectedRow = -1;
      this.cache = new ViewCache();
      this.sortedColumn = -2;
      this.sortOrder = -1;
   }

   /**
    * Called on every rebuild. getRowCount, getColumnCount and the size methods treat a null result
    * as an empty table.
    */
   public abstract Cell[][] buildCells();

   public abstract Cell[] buildHeaders();

   /**
    * Checked by CellListener before a tap selects a row. Return false to make that row
    * unselectable.
    */
   public boolean canSelectRow(int row) {
      return true;
   }

   /**
    * When false, header taps are consumed without changing the sort.
    */
   public boolean canSort() {
      return true;
   }

   /**
    * Appends newItems to the current list rather than replacing it, so call reset first to start
    * over. Clears selection and sort state and rebuilds the cells, but leaves the view cache as it
    * is.
    */
   public final void setItems(List<T> newItems) {
      for (T item : newItems) {
         this.items.add(item);
      }

      this.selectedRow = -1;
      this.sortedColumn = -2;
      this.sortOrder = -1;
      this.headers = this.buildHeaders();
      this.cells = this.buildCells();
      super.refresh();
   }

   /**
    * Empties the items, the selection, the sort state and both cache maps, then rebuilds from
    * whatever the builders return with the list empty.
    */
   public void reset() {
      this.items.clear();
      this.selectedRow = -1;
      this.cache.views.clear();
      this.cache.cells.clear();
      this.sortedColumn = -2;
      this.sortOrder = -1;
      this.headers = this.buildHeaders();
      this.cells = this.buildCells();
      super.refresh();
   }

   public final T getItem(int index) {
      return (T)this.items.get(index);
   }

   public final List<T> getItems() {
      // Returns the adapter's own list, so changes made through it affect what the adapter holds.
      return this.items;
   }

   /**
    * Rebuilds both arrays from the subclass without touching the selection or the sort state.
    */
   public final void refresh() {
      this.headers = this.buildHeaders();
      this.cells = this.buildCells();
      super.refresh();
   }

   /**
    * Counts body rows only, and returns 0 unless both headers and cells are built.
    */
   public final int getRowCount() {
      boolean hasData;
      if (this.headers != null && this.cells != null) {
         hasData = true;
      } else {
         hasData = false;
      }

      int count;
      if (hasData) {
         count = this.cells.length;
      } else {
         count = 0;
      }

      return count;
   }

   /**
    * Excludes the row-header cell at headers[0]. For example, five header cells give four columns,
    * numbered 0 to 3.
    */
   public final int getColumnCount() {
      int count;
      if (this.headers == null) {
         count = 0;
      } else {
         count = this.headers.length - 1;
      }

      return count;
   }

   public final View getCellView(int row, int column, View convertView, ViewGroup parent) {
      // A new TextView gets a header or cell touch listener. A reused view keeps the listener it
      // was first given.
      TextView view = (TextView)this.cache.getCachedView(row, column);
      if (view == null) {
         view = new TextView(this.context);
         // Row -1 is the header row
         if (row == -1) {
            view.setOnTouchListener(new SortableTableAdapter.HeaderListener(column));
         } else {
            view.setOnTouchListener(new SortableTableAdapter.CellListener(row));
         }
      }

      Cell[] rowCells;
      if (row == -1) {
         rowCells = this.headers;
      } else {
         rowCells = this.cells[row];
      }

      if (rowCells != null) {
         // Shifted by one because column -1 sits at index 0.
         Cell cell = rowCells[column + 1];
         if (cell != null) {
            boolean isSortedHeader;
            // Only the header of the sorted column gets an arrow: ▲ for ascending, ▼ for
            // descending.
            if (row == -1 && column == this.sortedColumn) {
               isSortedHeader = true;
            } else {
               isSortedHeader = false;
            }

            if (isSortedHeader) {
               if (this.sortOrder == 0) {
                  view.setText(cell.text + "▲");
               } else if (this.sortOrder == 1) {
                  view.setText(cell.text + "▼");
               } else {
                  view.setText(cell.text);
               }
            } else {
               view.setText(cell.text);
            }

            // Padding is stored in dp and applied on the right side only. For example, 8 dp at
            // density 2.0 gives 16 px.
            int padding = Math.round(cell.paddingDp * this.context.getResources().getDisplayMetrics().density);
            int verticalPadding = Math.round(0.0F * this.context.getResources().getDisplayMetrics().density);
            view.setTextColor(cell.textColor);
            view.setTextSize(cell.textSize);
            // If the text at its normal size is wider than the column minus the padding, it falls
            // back to minTextSize. For example, a 100 px column with 16 px padding allows 84 px of
            // text.
            if (view.getPaint().measureText(view.getText().toString()) > (float)(this.getColumnWidth(column) - padding)) {
               view.setTextSize(cell.minTextSize);
            }

            if (row == -1) {
               if (cell.backgroundResIds != null) {
                  view.setBackgroundResource(cell.backgroundResIds[0]);
               } else {
                  view.setBackgroundColor(cell.backgroundColor);
               }
            } else if (cell.backgroundResIds != null) {
               // Body rows cycle through the background resources, while the header uses the first
               // one. With two resources, row 3 uses index 3 % 2 = 1, which gives alternating
               // stripes.
               view.setBackgroundResource(cell.backgroundResIds[row % cell.backgroundResIds.length]);
            } else {
               view.setBackgroundColor(cell.backgroundColor);
            }

            view.setPadding(0, verticalPadding, padding, verticalPadding);
            view.setGravity(cell.gravity);
            // Only styled views are cached. When the row array or the cell is null, the view is
            // returned without being stored.
            this.cache.cacheView(row, column, view);
            return view;
         }
      }

      return view;
   }

   /**
    * Converts the header cell's dp width to pixels. For example, 80 dp at density 1.5 gives 120
    * px.
    */
   public final int getColumnWidth(int column) {
      int width;
      if (this.headers == null) {
         width = 0;
      } else {
         float widthDp = (float)this.headers[column + 1].width;
         float density = this.context.getResources().getDisplayMetrics().density;
         width = Math.round(widthDp * density);
      }

      return width;
   }

   /**
    * The header row's height comes from headers[0] and each body row's height from its first cell,
    * both scaled from dp to pixels.
    */
   public final int getRowHeight(int row) {
      int height;
      if (this.headers == null) {
         height = 0;
      } else if (row != -1 && this.cells == null) {
         height = 0;
      } else if (row == -1) {
         height = Math.round((float)this.headers[0].height * this.context.getResources().getDisplayMetrics().density);
      } else {
         height = Math.round((float)this.cells[row][0].height * this.context.getResources().getDisplayMetrics().density);
      }

      return height;
   }

   public interface OnRowSelectedListener<T> {
      void onRowSelected(T item);
   }

   final class CellListener implements View.OnTouchListener {
      private int row;

      public CellListener(int row) {
         this.row = row;
      }

      /**
       * Acts only on ACTION_UP (1), and only when a listener is set, no row is selected yet, the
       * row lies within items and canSelectRow allows it. Every path returns true, so the touch is
       * always consumed.
       */
      public final boolean onTouch(View view, MotionEvent event) {
         boolean handled;
         if (SortableTableAdapter.this.rowSelectedListener == null) {
            handled = true;
         } else if (event.getAction() != 1) {
            handled = true;
         } else if (SortableTableAdapter.this.selectedRow != -1) {
            handled = true;
         } else if (this.row >= SortableTableAdapter.this.items.size()) {
            handled = true;
         } else if (!SortableTableAdapter.this.canSelectRow(this.row)) {
            handled = true;
         } else {
            // Column -1 is the row header column
            int column = -1;

            while(true) {
               int columnCount;
               if (SortableTableAdapter.this.headers == null) {
                  columnCount = 0;
               } else {
                  columnCount = SortableTableAdapter.this.headers.length - 1;
               }

               if (column >= columnCount) {
                  // Recording the row makes later taps return early until setItems or reset sets
                  // selectedRow back to -1.
                  SortableTableAdapter.this.selectedRow = this.row;
                  SortableTableAdapter.this.rowSelectedListener.onRowSelected(SortableTableAdapter.this.items.get(this.row));
                  handled = true;
                  break;
               }

               View cellView = SortableTableAdapter.this.cache.getCachedView(this.row, column);
               if (cellView != null) {
                  cellView.setBackgroundColor(SortableTableAdapter.this.cells[this.row][column + 1].backgroundColor);
               }

               ++column;
            }
         }

         return handled;
      }
   }

   final class HeaderListener implements View.OnTouchListener {
      private int column;

      public HeaderListener(int column) {
         this.column = column;
      }

      /**
       * Acts only on ACTION_UP. The tap first sets the sort state, then the rows are sorted in
       * place by adjacent swaps.
       */
      public final boolean onTouch(View view, MotionEvent event) {
         if (event.getAction() != 1) {
            return true;
         } else if (!SortableTableAdapter.this.canSort()) {
            return true;
         } else {
            // Tapping the sorted column again flips the order, another column starts ascending
            if (SortableTableAdapter.this.sortedColumn == this.column) {
               SortableTableAdapter.this.sortOrder = SortableTableAdapter.this.sortOrder == 0 ? 1 : 0;
            } else {
               SortableTableAdapter.this.sortedColumn = this.column;
               SortableTableAdapter.this.sortOrder = 0;
            }

            // Compares row i with row i + 1, advancing when they are in order, otherwise swapping
            // them and stepping back one. Equal rows are never swapped, so ties keep their order.
            // For example, 3, 1, 2 ascending: swap to 1, 3, 2 and stay at 0, advance, swap to 1,
            // 2, 3 and step back, advance twice, stop.
            int rowIndex = 0;

            while(true) {
               int rowCount;
               if (SortableTableAdapter.this.headers != null && SortableTableAdapter.this.cells != null) {
                  rowCount = SortableTableAdapter.this.cells.length;
               } else {
                  rowCount = 0;
               }

               // Stops after the last adjacent pair, and with fewer than two rows it ends at once.
               // It then rebuilds both arrays and refreshes the base adapter.
               if (rowIndex >= rowCount - 1) {
                  SortableTableAdapter.this.headers = SortableTableAdapter.this.buildHeaders();
                  SortableTableAdapter.this.cells = SortableTableAdapter.this.buildCells();
                  SortableTableAdapter.super.refresh();
                  return true;
               }

               Cell[] rowCells = SortableTableAdapter.this.cells[rowIndex];
               int nextRow = rowIndex + 1;
               float diff;
               // A null text sorts before any non-null text, and two nulls count as equal.
               if (rowCells[this.column + 1].text == null) {
                  diff = SortableTableAdapter.this.cells[nextRow][this.column + 1].text == null ? 0.0F : -1.0F;
               } else if (SortableTableAdapter.this.cells[nextRow][this.column + 1].text == null) {
                  diff = 1.0F;
               } else {
                  boolean numeric;
                  // Numeric comparison is used only when both cells are marked sortable.
                  if (SortableTableAdapter.this.cells[rowIndex][this.column + 1].sortable && SortableTableAdapter.this.cells[nextRow][this.column + 1].sortable) {
                     numeric = true;
                  } else {
                     numeric = false;
                  }

                  if (numeric) {
                     String text = SortableTableAdapter.this.cells[rowIndex][this.column + 1].text;
                     String nextText = SortableTableAdapter.this.cells[nextRow][this.column + 1].text;
                     char[] stripChars;
                     // Removes each listed character before parsing. For example, stripping '$'
                     // and ',' turns "$1,200" into "1200".
                     if (SortableTableAdapter.this.cells[rowIndex][this.column + 1].stripChars != null) {
                        stripChars = SortableTableAdapter.this.cells[rowIndex][this.column + 1].stripChars;

                        for(int i = 0; i < stripChars.length; ++i) {
                           text = text.replace("" + stripChars[i], "");
                        }
                     }

                     if (SortableTableAdapter.this.cells[nextRow][this.column + 1].stripChars != null) {
                        stripChars = SortableTableAdapter.this.cells[nextRow][this.column + 1].stripChars;

                        for(int i = 0; i < stripChars.length; ++i) {
                           nextText = nextText.replace("" + stripChars[i], "");
                        }
                     }

                     // If either text still fails to parse, the original unstripped texts are
                     // compared as strings instead.
                     try {
                        float value = Float.parseFloat(text);
                        float nextValue = Float.parseFloat(nextText);
                        diff = value - nextValue;
                     } catch (NumberFormatException e) {
                        diff = SortableTableAdapter.this.cells[rowIndex][this.column + 1].text.compareTo(SortableTableAdapter.this.cells[nextRow][this.column + 1].text);
                     }
                  } else {
                     // String compareTo is lexicographic, so "10" sorts before "9" here.
                     diff = SortableTableAdapter.this.cells[rowIndex][this.column + 1].text.compareTo(SortableTableAdapter.this.cells[nextRow][this.column + 1].text);
                  }
               }

               // Descending order negates the difference so that larger values move up.
               if (SortableTableAdapter.this.sortOrder == 1) {
                  diff = -diff;
               }

               if (diff <= 0.0F) {
                  ++rowIndex;
               } else {
                  Cell[] swapped = SortableTableAdapter.this.cells[rowIndex];
                  SortableTableAdapter.this.cells[rowIndex] = SortableTableAdapter.this.cells[nextRow];
                  SortableTableAdapter.this.cells[nextRow] = swapped;
                  // Mirrors the row swap in items, since removing at i and inserting at i + 1
                  // exchanges the two. For example, [a, b, c] at i = 0 becomes [b, a, c]. This
                  // relies on item i belonging to cell row i.
                  T item = SortableTableAdapter.this.items.get(rowIndex);
                  SortableTableAdapter.this.items.remove(rowIndex);
                  SortableTableAdapter.this.items.add(nextRow, item);
                  if (rowIndex > 0) {
                     --rowIndex;
                  }
               }
            }
         }
      }
   }
}
