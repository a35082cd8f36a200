/*
 * Binds three optional strings (title, subtitle and detail) to three TextViews inside a
 * ConstraintLayout. Setters record which value changed as a bit in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock and writes
 * only the matching TextViews. The constructor calls invalidateAll, so the first pass fills every
 * view.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeaderBinding
extends BaseHeaderBinding {
    // bits: 1 title, 2 subtitle, 4 detail, 8 rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView detailView;
    @NonNull
    private final TextView subtitleView;

    public HeaderBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects the four tagged views of this layout into an array that the private
        // constructor unpacks by index.
        this(dataBindingComponent, view, HeaderBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    /**
     * Array slots are fixed: 0 is the root, 1 the title, 2 the detail and 3 the subtitle. Each
     * view's tag is cleared once the view has been picked up.
     */
    private HeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view);
        this.rootLayout = (ConstraintLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView)objectArray[1];
        this.titleView.setTag(null);
        this.detailView = (TextView)objectArray[2];
        this.detailView.setTag(null);
        this.subtitleView = (TextView)objectArray[3];
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit alone already makes every
            // view's mask match.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        if (37 == n) {
            this.title = (String)object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(37);
            super.requestRebind();
        } else if (34 == n) {
            this.subtitle = (String)object;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(34);
            super.requestRebind();
        } else {
            if (38 != n) return false;
            this.detail = (String)object;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(38);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter that runs while the views
            // are being written leaves its bit for the next pass.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String string = this.title;
        String string2 = this.subtitle;
        String string3 = this.detail;
        // Each mask pairs a value's bit with the full-rebind bit 8. After invalidateAll, l is 8
        // and all three views are set. A lone subtitle change gives l = 2, so only the subtitle
        // test (2 & 10) is non-zero.
        if ((9L & l) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, string);
        }
        if ((12L & l) != 0L) {
            TextViewBindingAdapter.setText(this.detailView, string3);
        }
        if ((l & 10L) == 0L) return;
        TextViewBindingAdapter.setText(this.subtitleView, string2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind here.
        return false;
    }
}
