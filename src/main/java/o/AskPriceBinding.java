/*
 * Binds an inflated ask-price layout to its views. The public constructor collects the views by id
 * through mapBindings and hands the list and the top and bottom layouts and text views to the
 * superclass. No variables are bound, so setVariable accepts any id and executeBindings only
 * clears the dirty state.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class AskPriceBinding extends ForeignStockSimpleAskPriceBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so that every bit is set until the constructor's invalidateAll sets it to 1.
     * Any nonzero value makes hasPendingBindings report true.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.torlavia.trading.R.id.ask_price_container_view, 1);
        sViewsWithIds.put(com.torlavia.trading.R.id.askprice_top_layout, 2);
        sViewsWithIds.put(com.torlavia.trading.R.id.askprice_top_textview, 3);
        sViewsWithIds.put(com.torlavia.trading.R.id.ask_price_listview, 4);
        sViewsWithIds.put(com.torlavia.trading.R.id.askprice_bottom_layout, 5);
        sViewsWithIds.put(com.torlavia.trading.R.id.askprice_bottom_textview, 6);
    }

    public  AskPriceBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent,root, mapBindings(bindingComponent,root, 7,(androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }
    private AskPriceBinding(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        // The slots follow sViewsWithIds: 4 is the list, 5 and 6 are the bottom layout and its
        // text, and 2 and 3 are the top layout and its text.
        super(bindingComponent,root,(android.widget.ListView)bindings[4], (android.widget.LinearLayout)bindings[5],(android.widget.TextView)bindings[6], (android.widget.LinearLayout)bindings[2], (android.widget.TextView)bindings[3]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        // setRootTag attaches this binding to the root view, which also had its own tag cleared
        // just above.
        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
         return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
         this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
         dirtyFlags=this.dirtyFlags;
         this.dirtyFlags=0L;
        }
    }
}
