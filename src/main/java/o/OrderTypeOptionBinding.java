/*
 * Shows the label of an OrderTypeOption.Default in a single TextView inside a root LinearLayout.
 * setVariable routes id 32 to setOption, which stores the option, sets dirty bit 1, notifies
 * property 32 and requests a rebind. executeBindings then copies and clears the flags under the
 * lock and writes the label.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavia.trading.manager.order.OrderTypeOption;

public final class OrderTypeOptionBinding extends OrderTypeOptionBindingBase {

    @NonNull
    private final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.TextView textView;
    private long dirtyFlags = -1L;
    public OrderTypeOptionBinding(@Nullable DataBindingComponent comp, @NonNull View view) {
        // Two views, the root and the text, with no includes or id table, so only the tagged bound
        // views fill slots 0 and 1.
        this(comp, view, mapBindings(comp, view, 2, null, null));
    }
    private OrderTypeOptionBinding(DataBindingComponent comp, View view,
            Object[] bindings) {
        super(comp, view);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 makes the first bind write the label even before any option is set.
                dirtyFlags = 2;
            }
            requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (32 == variableId) {
                // A non-null variable of another type makes this cast throw ClassCastException.
                setOption((OrderTypeOption.Default) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setOption(@Nullable OrderTypeOption.Default Option) {
        mOption = Option;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String optionLabel = null;
        OrderTypeOption.Default Option = mOption;
        
        // Mask 3 catches either an option change (bit 1) or a full invalidate (bit 2).
        boolean optionChanged = (dirtyFlags & 3) != 0;
        if (optionChanged) {
            
                // A null option leaves optionLabel null, so clearing the option also clears the
                // text.
                if (Option != null) {
                    optionLabel = Option.label;
                }
        }
        if (optionChanged) {
            TextViewBindingAdapter.setText(this.textView, optionLabel);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }
}
