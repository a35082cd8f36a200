/*
 * Binds one nullable string to a TextView inside a LinearLayout root and holds view updates back
 * until executeBindings runs. setText, or setVariable with id 30, stores the text, sets dirty bit
 * 0 and asks for a rebind, while invalidateAll sets bit 1 to force a full pass. executeBindings
 * takes and clears the flags under the object's lock, then writes the text when either bit is set.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DialogTitleBinding extends AbstractDialogTitleBinding {
    
    /**
     * Maps the dialog_title view id to slot 2 of the three-slot array that mapBindings fills; the
     * constructor reads slot 0 as the root and slot 1 as the text view.
     */
    private static final SparseIntArray sViewsWithIds;
    
    // bit 0: text changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(com.torlavia.trading.R.id.dialog_title, 2);
    }
    
    public DialogTitleBinding(@androidx.annotation.Nullable final DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, DialogTitleBinding.sViewsWithIds));
    }
    
    private DialogTitleBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView)array[1]);
        this.textView.setTag(null);
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        this.setRootTag(view);
        // Leaves the flags at 2, so the first executeBindings writes the text even if setText is
        // never called.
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
        if (30 == variableId) {
            this.setText((String)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public final void setText(@Nullable final String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setText that lands after the snapshot sets its bit
            // again, and the next pass picks it up instead of losing it.
            this.mDirtyFlags = 0L;
        }
        final String text = this.text;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
