package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The balance-list rows (one per account balance) and the keys of the ticked accounts. */
public class BalanceListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    public final List<Object> items = new ArrayList<>();
    public final Set<String> selectedItems = new HashSet<>();

    public BalanceListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public boolean isSelected(String accountKey) {
        return this.selectedItems.contains(accountKey);
    }

    /** Ticks the account, or unticks it when it was ticked. */
    public void toggle(String accountKey) {
        if (!this.selectedItems.remove(accountKey)) {
            this.selectedItems.add(accountKey);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = this.inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CheckedTextView text = (CheckedTextView) view;
        String label = String.valueOf(this.items.get(position));
        text.setText(label);
        text.setChecked(isSelected(label));
        return view;
    }
}
