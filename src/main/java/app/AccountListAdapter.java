package app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import o.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The U-stock select-account list: one row per account; tapping a row picks it (shown selected)
 * and enables the confirm button, which stays off while nothing is picked.
 */
public class AccountListAdapter extends TextListAdapter {
    public final Button confirmButton;
    public final List<Object> items = new ArrayList<>();
    /** The picked row, or -1. */
    public int selectedPosition = -1;

    public AccountListAdapter(Context context, Button confirmButton) {
        super(context);
        this.confirmButton = confirmButton;
        confirmButton.setEnabled(false);
    }

    /** The account at the position, or null when none is picked there. */
    public Object getAccountAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    protected List<?> rows() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = textRow(position, convertView, parent);
        row.setSelected(position == selectedPosition);
        row.setTag(position);
        row.setOnClickListener(new SelectionItemClickListener(this));
        return row;
    }
}
