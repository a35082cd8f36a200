/*
 * Concrete binding that shows the bound String in the layout's TextView. setText, reached directly
 * or through setVariable with id 30, stores the value, sets dirty bit 1 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock and pushes the text through
 * TextViewBindingAdapter when bit 1 or 2 is set. Because the constructor invalidates everything,
 * the first pass always writes the text, even when it is null.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBindingImpl extends TextBinding {
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mRoot;

    public TextBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots and no include or id tables: slot 0 is the root ConstraintLayout and slot 1 is
        // the TextView.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private TextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, (TextView) objects[1]);
        this.mRoot = (ConstraintLayout) objects[0];
        this.mRoot.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit and replaces the initial -1 set on the field.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableBinder) {
        boolean state;
        // Id 30 is the only variable handled; any other id returns false.
        if (30 == variableId) {
            this.setText((String) variableBinder);
            state = true;
        } else {
            state = false;
        }
        return state;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String text = this.mText;
        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll; flags of 0 skip the write
        // entirely.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
