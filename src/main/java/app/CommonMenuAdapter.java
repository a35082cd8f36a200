/*
 * BaseAdapter that shows one text row per menu item from the public items list. It reuses a row
 * the list passes back and inflates a new one only when none is given.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlavia.trading.R;
import com.torlavia.trading.main.menupopup.CommonMenuPopup;

import java.util.ArrayList;

public final class CommonMenuAdapter extends BaseAdapter {
    /**
     * Callers fill this list directly, and the adapter reads it on every count and row request.
     * BaseAdapter shows the changes once notifyDataSetChanged is called.
     */
    public ArrayList<CommonMenuPopup.MenuItem> items;
    private Context context;

    public CommonMenuAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return ((CommonMenuPopup.MenuItem) this.items.get(i));
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell the items apart.
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        View itemView = view;
        if (itemView == null) {
            // Inflated against the parent for its layout params but not attached, because the list
            // view attaches the rows it is given.
            itemView = ((LayoutInflater) this.context.getSystemService("layout_inflater"))
                    .inflate(R.layout.stockplus_trade_popup_main_common_menu_item, viewgroup, false);
        }
        CommonMenuPopup.MenuItem menu = (CommonMenuPopup.MenuItem) this.items.get(i);
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(menu.title);
        return itemView;
    }
}
