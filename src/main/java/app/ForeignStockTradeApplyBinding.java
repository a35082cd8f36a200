/*
 * Binds a cancel/apply row to a ToggleState, showing or hiding the cancel text, notify layout,
 * divider, check icon and arrow icon from the state's enabled, modifiable and cancelable flags.
 * setState stores the state, marks dirty bit 0x1 and requests a rebind. The constructor's
 * invalidateAll marks bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock and writes the computed values whenever either bit is set. The four views inherited from
 * OrderCancelBinding and four private ones all come from one array that mapBindings fills from the
 * inflated root.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ForeignStockTradeApplyBinding extends OrderCancelBinding {

    /**
     * Lists the only view found by its id rather than by a binding tag, and puts it in slot 7 of
     * the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.torlavia.trading.R.id.foreignstock_trade_apply, 7);
    }

    @NonNull
    private final LinearLayout buttonLayout;

    @NonNull
    private final ImageView checkIcon;

    @NonNull
    private final View divider;

    @NonNull
    private final ImageView arrowIcon;

    /**
     * Bit 0x1 marks a changed state and bit 0x2 a full redraw. The initial -1 is replaced by 2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ForeignStockTradeApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The mapped array has 8 slots: slot 0 is the root row, slots 1 to 6 hold tagged views and
        // slot 7 holds the id-mapped apply layout.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, null, sViewIds));
    }

    private ForeignStockTradeApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 1, 4 and 5 become the inherited tradeApplyLayout, cancelText, notifyLayout and
        // notifyText.
        super(bindingComponent, root, ((LinearLayout) bindings[7]), ((TextView) bindings[1]), ((LinearLayout) bindings[4]), ((TextView) bindings[5]));
        // The tags on the tagged views are cleared once mapping is done, so they are free for
        // other use. The id-mapped tradeApplyLayout keeps its tag.
        this.cancelText.setTag(null);
        this.notifyLayout.setTag(null);
        this.notifyText.setTag(null);
        this.buttonLayout = ((LinearLayout) bindings[0]);
        this.buttonLayout.setTag(null);
        this.checkIcon = ((ImageView) bindings[2]);
        this.checkIcon.setTag(null);
        this.divider = ((View) bindings[3]);
        this.divider.setTag(null);
        this.arrowIcon = ((ImageView) bindings[6]);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing drops a pending 0x1 bit, which is harmless because
            // bit 0x2 already forces every view to be written.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, and again after every
            // setState.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 50 is the same id that setState reports through notifyPropertyChanged. Any other id
            // returns false and is left for another binding to handle, and a value that is not a
            // ToggleState throws ClassCastException.
            case 50:
                setState((ToggleState) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setState(@Nullable ToggleState state) {
        this.state = state;
        synchronized (this) {
            // Bit 0x1 is OR-ed so that it can combine with a pending 0x2 from invalidateAll.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setState that arrives
            // during the pass sets a fresh bit and is handled by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToggleState state = this.state;
        long stateDirty = dirtyFlags & 0x3L;
        int cancelTextVisibility = 0;
        boolean checked;
        boolean pressed;
        int notifyVisibility;
        int checkIconVisibility;
        int notifyTextVisibility;
        int arrowIconVisibility;

        if (stateDirty != 0) {
            boolean enabled;
            boolean modifiable;
            boolean cancelable;
            // A null state takes every flag as false, which gives GONE for notifyLayout, divider,
            // checkIcon and arrowIcon and VISIBLE for cancelText and notifyText.
            if (state != null) {
                checked = state.isChecked();
                enabled = state.isEnabled();
                pressed = state.isPressed();
                modifiable = state.isModifiable();
                cancelable = state.isCancelable();
            } else {
                cancelable = false;
                checked = false;
                enabled = false;
                pressed = false;
                modifiable = false;
            }

            if (stateDirty != 0) {
                dirtyFlags |= enabled ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modifiable) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cancelable) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }

            // read state.enable ? View.VISIBLE : View.GONE
            notifyVisibility = enabled ? View.VISIBLE : View.GONE;
            // read state.modifiable ? View.GONE : View.VISIBLE
            cancelTextVisibility = modifiable ? View.GONE : View.VISIBLE;
            // read state.modifiable ? View.VISIBLE : View.GONE
            checkIconVisibility = modifiable ? View.VISIBLE : View.GONE;
            // read state.cancelable ? View.GONE : View.VISIBLE
            notifyTextVisibility = cancelable ? View.GONE : View.VISIBLE;
            // read state.cancelable ? View.VISIBLE : View.GONE
            arrowIconVisibility = cancelable ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders never reach a view, because the write-out below tests the same
            // 0x3 mask that chose the branch above.
            arrowIconVisibility = 0;
            notifyVisibility = 0;
            checked = false;
            pressed = false;
            checkIconVisibility = 0;
            notifyTextVisibility = 0;
        }

        // For example, with enabled, modifiable and not cancelable: cancelText is GONE,
        // notifyLayout and divider are VISIBLE, checkIcon is VISIBLE, notifyText is VISIBLE and
        // arrowIcon is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelText.setVisibility(cancelTextVisibility);
            this.notifyLayout.setVisibility(notifyVisibility);
            this.notifyText.setVisibility(notifyTextVisibility);
            // The check icon's selected state follows pressed, while the arrow icon's follows
            // checked.
            this.checkIcon.setSelected(pressed);
            this.checkIcon.setVisibility(checkIconVisibility);
            this.divider.setVisibility(notifyVisibility);
            this.arrowIcon.setSelected(checked);
            this.arrowIcon.setVisibility(arrowIconVisibility);
        }
    }
}
