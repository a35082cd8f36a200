/*
 * Concrete binding that copies the value string into valueText and the label string into
 * dateEditText. Each setter records a dirty bit under the object's lock and requests a rebind: bit
 * 1 for the value, bit 2 for the label. invalidateAll sets bit 8. executeBindings then takes and
 * clears the bits in one locked step and updates only the views whose bits are set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleDateBindingImpl extends TitleDateBinding {
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public TitleDateBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree into a 7-slot array. Slot 0 is the root and slots 1 and
        // 2 hold the views whose tags are cleared below. VIEW_IDS places the views it locates by
        // id in slots 3 to 6.
        this(component, view, mapBindings(component, view, 7, null, VIEW_IDS));
    }

    static {
        VIEW_IDS.put(com.torlavia.trading.R.id.tv_title, 3);
        VIEW_IDS.put(com.torlavia.trading.R.id.btn_month, 4);
        VIEW_IDS.put(com.torlavia.trading.R.id.btn_week, 5);
        VIEW_IDS.put(com.torlavia.trading.R.id.common_date_layout_edit, 6);
    }

    private TitleDateBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 becomes valueText, slots 4 and 5 the month and week views, and slot 2
        // dateEditText.
        super(component, view, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        // The binding starts with every bit dirty; the invalidateAll call below narrows the flags
        // to bit 8.
        this.dirtyFlags = -1L;
        this.valueText.setTag(null);
        this.dateEditText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 sets the value and id 16 the label. Id 7 is accepted without storing anything. Any
        // other id returns false, which reports that this binding does not handle it.
        if (4 == variableId) {
            setValue((String) variable);
        } else if (16 == variableId) {
            setLabel((String) variable);
        } else if (7 != variableId) {
            return false;
        }
        return true;
    }

    @Override
    public final void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized (this) {
            // The lock pairs with executeBindings, so a bit set while a binding pass runs survives
            // for the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String value;
        String label;
        synchronized (this) {
            // Reading and clearing in one locked step means setters that run afterwards start a
            // fresh set of bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        value = this.mValue;
        label = this.mLabel;
        // Mask 9 covers bit 1 or bit 8, so a new value or a full invalidation rewrites valueText.
        // For example, after setLabel alone the flags are 2 and this step is skipped.
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        // Mask 10 covers bit 2 or bit 8, and dateEditText receives the label, not the value.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.dateEditText, label);
        }
    }
}
