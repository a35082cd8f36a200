package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.R;

/** Binding of a search-history row (stockplus_trade_actionbar_search_history_item): the stock's name and a delete button. */
public final class HistoryRowBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionbar_history_delete, 1);
    }

    public final View itemLayout;
    public final TextView title;
    public final View deleteButton;
    private HistoryItem item;
    private long mDirtyFlags = -1L;

    public HistoryRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HistoryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = root;
        this.title = root.findViewById(R.id.actionbar_history_title);
        this.deleteButton = (View) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public HistoryItem getItem() {
        return item;
    }

    public void setItem(HistoryItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        title.setText(item == null ? null : item.getName());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
