/*
 * Binds a nullable FeesExchangeOptions.State to four radio buttons inside a LinearLayout root,
 * turning the state's integer fields into checked and enabled flags. setState, or setVariable with
 * id 51, stores the state, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the object's lock, derives booleans from the
 * state, then pushes them to the buttons. The state controls the enabled flag of the two
 * first-choice buttons only.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class FeesExchangeBinding extends AbstractFeesExchangeBinding {
    
    private static final SparseIntArray sViewsWithIds;
    
    // bit 0: state changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    
    static {
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        // The two radio groups are found by id into slots 5 and 6 of the seven-slot array that
        // mapBindings fills; the constructor passes them to the parent along with the buttons in
        // slots 1 to 4.
        sViewsWithIds2.put(com.torlavia.trading.R.id.fees_group, 5);
        sViewsWithIds2.put(com.torlavia.trading.R.id.exchage_rate_group, 6);
        sViewsWithIds = sViewsWithIds2;
    }
    
    public FeesExchangeBinding(@androidx.annotation.Nullable final DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, FeesExchangeBinding.sViewsWithIds));
    }
    
    private FeesExchangeBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (RadioButton)array[3], (RadioButton)array[4], (RadioGroup)array[6], (RadioButton)array[1], (RadioButton)array[2], (RadioGroup)array[5]);
        this.firstChoiceButton0.setTag(null);
        this.firstChoiceButton1.setTag(null);
        this.secondChoiceButton0.setTag(null);
        this.secondChoiceButton1.setTag(null);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Leaves the flags at 2, so the first executeBindings applies the defaults even if
        // setState is never called.
        this.invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (51 == variableId) {
            this.setState((FeesExchangeOptions.State)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public final void setState(@Nullable final FeesExchangeOptions.State state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FeesExchangeOptions.State state = this.state;
        boolean firstChoiceIsZero = false;
        boolean firstChoiceEnabled = false;
        boolean firstChoiceIsOne = false;
        boolean secondChoiceIsZero = false;
        boolean secondChoiceIsOne = false;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            int enabled = 0;
            int firstChoice = 0;
            int secondChoice = 0;
            // A null state leaves all three ints at 0, so both zero-choice buttons end up checked
            // and the first-choice buttons disabled.
            if (state != null) {
                enabled = state.enabled;
                firstChoice = state.firstChoice;
                secondChoice = state.secondChoice;
            }
            // Each flag needs an exact match. With firstChoice 1 and secondChoice 2,
            // firstChoiceButton1 is checked and both second-choice buttons are unchecked. The
            // enabled field must be exactly 1, so a value of 2 disables the buttons.
            firstChoiceEnabled = enabled == 1;
            firstChoiceIsOne = firstChoice == 1;
            firstChoiceIsZero = firstChoice == 0;
            secondChoiceIsOne = secondChoice == 1;
            secondChoiceIsZero = secondChoice == 0;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstChoiceButton0, firstChoiceIsZero);
            this.firstChoiceButton0.setEnabled(firstChoiceEnabled);
            CompoundButtonBindingAdapter.setChecked(this.firstChoiceButton1, firstChoiceIsOne);
            this.firstChoiceButton1.setEnabled(firstChoiceEnabled);
            CompoundButtonBindingAdapter.setChecked(this.secondChoiceButton0, secondChoiceIsZero);
            CompoundButtonBindingAdapter.setChecked(this.secondChoiceButton1, secondChoiceIsOne);
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
