/*
 * Binds two nullable strings to two TextViews under a ConstraintLayout root, giving each string
 * its own dirty bit so a change to one rewrites only its own view. setFirstValue, under variable
 * id 40, sets bit 0, and setSecondValue, under id 30, sets bit 1. invalidateAll sets bit 2, which
 * both views treat as dirty. executeBindings swaps the flags to zero under the object's lock, then
 * writes only the views whose mask matches.
 */
package common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextPairBinding extends TextPairBindingBase {
    
    // bit 0: first value, bit 1: second value, bit 2: full rebind
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    private final TextView firstText;
    
    @NonNull
    private final TextView secondText;
    
    public TextPairBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Passing null for the id map means the array holds only the three bound views: slot 0 is
        // the root, and slots 1 and 2 are the text views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }
    
    private TextPairBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        (this.firstText = (TextView)array[1]).setTag(null);
        (this.secondText = (TextView)array[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        // Ids other than 40 and 30 fall through and return false.
        if (40 == variableId) {
            this.setFirstValue((String)variable);
        }
        else if (30 == variableId) {
            this.setSecondValue((String)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public final void setFirstValue(@Nullable final String firstValue) {
        this.firstValue = firstValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    @Override
    public final void setSecondValue(@Nullable final String secondValue) {
        this.secondValue = secondValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String firstValue = this.firstValue;
        final String secondValue = this.secondValue;
        // Mask 5 covers bits 0 and 2. After setFirstValue alone the flags are 1, so 1 & 5 updates
        // firstText while 1 & 6 is zero and secondText is left alone. After invalidateAll the
        // flags are 4, and both masks match.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.firstText, firstValue);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondText, secondValue);
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
