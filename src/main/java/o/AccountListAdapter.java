/*
 * Backs an Android list of accounts. setItems derives a key for each item from one of its fields
 * and indexes the item by that key. filterItems then picks the rows to show: all items, or only
 * those whose key equals selectedKey. getView draws each row and disables it when syncedItems
 * holds a cancel-status entry for that key, while updateSyncState compares visibleItems with
 * syncedItems to set allSynced, which getView checks on the last row to open a non-cancelable
 * dialog. Item fields are read and written by reflection on classes returned by ClassLookup.find,
 * and checked failures are rethrown unchecked.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AccountListAdapter extends BaseAdapter implements DialogInterface.OnClickListener {

    /**
     * Used to inflate rows and build the dialog; onClick casts it to Activity when no finish
     * listener was given.
     */
    private Context context;

    /**
     * Set by the first completed setItems; later setItems calls return at once, and
     * isSelectedMissing stays false until it is set.
     */
    private boolean loaded;

    /**
     * Result of updateSyncState; true only after it has found every visible item confirmed in
     * syncedItems.
     */
    private boolean allSynced;

    /**
     * When true, filterItems shows every item and selectedKey plays no part in filtering.
     */
    private boolean showAll;
    /**
     * Maps each item's computed key to the item; with a duplicate key only the later item stays
     * here, while allItems keeps both.
     */
    public HashMap<String, Object> byKey = new HashMap<>();

    /**
     * Status text that, found in a synced entry's notify field, marks the matching row as disabled
     * in getView.
     */
    String cancelStatus = StockplusTradeExchangeCountry.cancel.name();

    /**
     * When set, receives TRUE from the dialog button instead of the Activity being finished.
     */
    private ResultListener<Boolean> finishListener;

    /**
     * Set only by the three-argument constructor; selects the US-stock row layout and allows bold
     * text for the selected row.
     */
    private boolean isUsStock;
    public ArrayList<Object> allItems;

    /**
     * Non-null while the notice dialog is up, which keeps getView from opening a second one;
     * onClick clears it.
     */
    private android.app.AlertDialog.Builder dialogBuilder;
    public String selectedKey;

    /**
     * When set, updateSyncState also needs a synced entry whose notify field equals the notify
     * status name.
     */
    boolean requireNotify;
    public List<Object> syncedItems;
    /**
     * Rows the adapter exposes; rebuilt by filterItems and read by getCount, getItem and getView.
     */
    public ArrayList<Object> visibleItems;

    public final long getItemId(int i) {
        return 0L;
    }

    /**
     * Creates the adapter without a finish listener, so the dialog button finishes the Activity
     * held in context.
     */
    public AccountListAdapter(Context context, boolean showAll) {
        this.context = context;
        this.showAll = showAll;
        this.allItems = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
        this.syncedItems = new ArrayList();
    }

    /**
     * Enables US-stock mode and routes the dialog button to the listener instead of finishing the
     * Activity.
     */
    public AccountListAdapter(Context context, boolean showAll, ResultListener<Boolean> listener) {
        this.context = context;
        this.showAll = showAll;
        this.isUsStock = true;
        this.allItems = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
        this.syncedItems = new ArrayList();
        this.finishListener = listener;
    }

    /**
     * Builds allItems and byKey from the list only once. For example, an item whose
     * INotificationSideChannel field yields key K gets K written into its cancel field and is
     * stored under K. If a reflective call throws, loaded stays false and the lists stay partly
     * filled.
     */
    public final void setItems(List<Object> items) throws IllegalAccessException, NoSuchFieldException {
        if (this.loaded) {
            return;
        }
        this.allItems.clear();
        this.byKey.clear();
        for (Object item : items) {
            String key = AccountKeys.toKey((String) ((Class) ClassLookup.find(8, 4314, (char) 0)).getField("INotificationSideChannel").get(item));
            ((Class) ClassLookup.find(8, 4314, (char) 0)).getField("cancel").set(item, key);
            this.allItems.add(item);
            ((AbstractMap) this.byKey).put(((Class) ClassLookup.find(8, 4314, (char) 0)).getField("cancel").get(item), item);
        }
        this.loaded = true;
        // Sync state is computed from visibleItems as they stand at this point; the visible rows
        // are then rebuilt and the list redrawn.
        updateSyncState();
        filterItems();
        notifyDataSetChanged();
    }

    /**
     * Sets allSynced true only when both lists are non-empty and each visible item has a synced
     * entry with the same cancel value and the cancel status name in notify. If requireNotify is
     * set, the item also needs an entry with the notify status name. The first visible item that
     * fails sets it false and returns.
     */
    public final void updateSyncState() {
        try {
            if (!this.visibleItems.isEmpty() && !this.syncedItems.isEmpty()) {
                this.allSynced = true;
                Iterator<Object> it = this.visibleItems.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Without requireNotify the notify condition counts as already met.
                    boolean matchedNotify = !this.requireNotify;
                    Iterator<Object> it2 = this.syncedItems.iterator();
                    boolean matchedCancel = false;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (TextUtils.equals((CharSequence) ((Class) ClassLookup.find(18, 4369, (char) 0)).getField("cancel").get(next2), (CharSequence) ((Class) ClassLookup.find(8, 4314, (char) 0)).getField("cancel").get(next)) && TextUtils.equals((CharSequence) ((Class) ClassLookup.find(18, 4369, (char) 0)).getField("notify").get(next2), StockplusTradeExchangeCountry.cancel.name())) {
                            matchedCancel = true;
                        }
                        if (TextUtils.equals((CharSequence) ((Class) ClassLookup.find(18, 4369, (char) 0)).getField("cancel").get(next2), (CharSequence) ((Class) ClassLookup.find(8, 4314, (char) 0)).getField("cancel").get(next)) && TextUtils.equals((CharSequence) ((Class) ClassLookup.find(18, 4369, (char) 0)).getField("notify").get(next2), StockplusTradeExchangeCountry.notify.name())) {
                            matchedNotify = true;
                        }
                    }
                    // For example, visible [A] with synced [{cancel A, notify cancel}] passes when
                    // requireNotify is off but fails when it is on.
                    if (!matchedCancel || !matchedNotify) {
                        this.allSynced = false;
                        return;
                    }
                }
                return;
            }
            this.allSynced = false;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final Object getItem(int i) {
        return this.visibleItems.get(i);
    }

    /**
     * Rebuilds visibleItems from allItems: everything when showAll is set, otherwise only items
     * whose cancel field equals selectedKey, so selectedKey must be set before a filtered call.
     */
    public final void filterItems() {
        try {
            this.visibleItems.clear();
            if (this.showAll) {
                this.visibleItems.addAll(this.allItems);
                return;
            }
            Iterator<Object> it = this.allItems.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (this.selectedKey.equals(((Class) ClassLookup.find(8, 4314, (char) 0)).getField("cancel").get(next))) {
                    this.visibleItems.add(next);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reports that a filtered list has nothing for selectedKey. For example, when loaded with
     * showAll false and no byKey entry for selectedKey it returns true; before loading or in
     * show-all mode it returns false.
     */
    public final boolean isSelectedMissing() {
        if (!this.loaded) {
            return false;
        }
        return (this.showAll || this.byKey.get(this.selectedKey) != null) ? false : true;
    }

    public final int getCount() {
        ArrayList<Object> arrayList = this.visibleItems;
        // Treats a missing visible list as zero rows.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        try {
            int layoutId;
            View inflate;
            // Reuses the recycled row view when one is given, else inflates the layout matching
            // isUsStock; both layouts must contain text1, text2 and selectedIcon.
            if (view == null) {
                if (this.isUsStock) {
                    layoutId = com.torlavia.trading.R.layout.stockplus_trade_list_item_balance_ustock_account_info;
                } else {
                    layoutId = com.torlavia.trading.R.layout.stockplus_trade_list_item_balance_account_info;
                }
                inflate = View.inflate(this.context, layoutId, null);
            } else {
                inflate = view;
            }
            TextView textView = (TextView) inflate.findViewById(android.R.id.text1);
            TextView statusView = (TextView) inflate.findViewById(android.R.id.text2);
            ImageView imageView = (ImageView) inflate.findViewById(android.R.id.selectedIcon);
            Object item = this.visibleItems.get(i);
            View itemView = inflate;
            textView.setText((CharSequence) ((Class) ClassLookup.find(8, 4314, (char) 0)).getField("notify").get(item));
            // The row counts as selected when its cancel key equals selectedKey.
            boolean equals = ((Class) ClassLookup.find(8, 4314, (char) 0)).getField("cancel").get(item).equals(this.selectedKey);
            List<Object> list = this.syncedItems;
            boolean enabled = true;
            if (list != null) {
                enabled = true;
                for (Object item2 : list) {
                    // Any one synced entry with this row's key and the cancel status is enough to
                    // disable the row.
                    if (TextUtils.equals((CharSequence) ((Class) ClassLookup.find(18, 4369, (char) 0)).getField("cancel").get(item2), (CharSequence) ((Class) ClassLookup.find(8, 4314, (char) 0)).getField("cancel").get(item)) && TextUtils.equals((CharSequence) ((Class) ClassLookup.find(18, 4369, (char) 0)).getField("notify").get(item2), this.cancelStatus)) {
                        enabled = false;
                    }
                }
            }
            if (enabled) {
                // INVISIBLE keeps the status text's space in the layout; the text is shown only
                // for disabled rows.
                statusView.setVisibility(4);
            } else {
                statusView.setVisibility(0);
            }
            if (equals && this.isUsStock) {
                // Bold applies only to the selected row in US-stock mode; other rows are reset to
                // normal because a recycled view may still be bold.
                textView.setTypeface(null, 1);
            } else {
                textView.setTypeface(null, 0);
            }
            textView.setEnabled(enabled);
            imageView.setEnabled(enabled);
            imageView.setSelected(equals);
            itemView.setEnabled(enabled);
            // When the last row is drawn and every account is synced, show a one-time notice
            if (getCount() > 0 && getCount() - 1 == i && this.showAll && this.allSynced && this.dialogBuilder == null) {
                this.dialogBuilder = new android.app.AlertDialog.Builder(this.context);
                this.dialogBuilder.setTitle("알림");
                this.dialogBuilder.setMessage("모든 계좌가 동기화되어 있습니다.");
                // Not cancelable, so only the button, through onClick, dismisses it and clears
                // dialogBuilder.
                this.dialogBuilder.setCancelable(false);
                this.dialogBuilder.setNegativeButton("확인", this);
                this.dialogBuilder.show();
            }
            return itemView;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clearing the builder lets a later last-row draw show the notice again.
        this.dialogBuilder = null;
        if (this.finishListener != null) {
            this.finishListener.onResult(Boolean.TRUE);
        } else {
            ((Activity) this.context).finish();
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
