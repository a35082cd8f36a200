/*
 * Handles a tap on a list row by storing the row's tag as the adapter's selected position,
 * enabling the confirm button and redrawing the list.
 */
package app;

import android.view.View;

final class SelectionItemClickListener
implements View.OnClickListener {
    private final AccountListAdapter popups;

    public SelectionItemClickListener(AccountListAdapter adapter) {
        this.popups = adapter;
    }

    @Override
    public final void onClick(View view) {
        AccountListAdapter adapter = this.popups;
        // Each row view needs an Integer tag, and a tag of any other type throws
        // ClassCastException.
        adapter.selectedPosition = (Integer)view.getTag();
        adapter.confirmButton.setEnabled(true);
        adapter.notifyDataSetChanged();
    }
}
