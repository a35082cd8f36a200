/*
 * Data binding for an account-selection row that drives an action TextView, an icon ImageView and
 * a ComboBox inside a root ConstraintLayout. Each of the four setters stores its value, sets its
 * own bit in mDirtyFlags under the instance lock, notifies its property id and requests a rebind.
 * executeBindings then snapshots and clears the flags and writes only the views that the set bits
 * affect. The constructor ends with invalidateAll, whose full-rebind bit makes the first pass
 * write every view.
 */
package common;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class AccountSelectBinding extends AccountSelectBaseBinding {
    /**
     * Pending-change bits: 0x1 icon and 0x8 text, next to the bits listed in executeBindings; bits
     * from 0x20 upward are only added inside executeBindings, to record which useSelector branch
     * was taken.
     */
    private long mDirtyFlags;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the combobox is looked up by id; its value 3 is the index that the private
        // constructor casts to ComboBox.
        sViewsWithIds.put(com.torlavia.trading.R.id.account_list_combobox, 3);
    }

    public AccountSelectBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 4 is the size of the returned array, so indexes 0 to 3 hold the root, icon, text and
        // combobox as the private constructor reads them.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private AccountSelectBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (o.ComboBox) array[3], (TextView) array[2], (ImageView) array[1]);
        // -1 marks every bit dirty until invalidateAll narrows the flags to 16 at the end of this
        // constructor.
        this.mDirtyFlags = -1L;
        // Tags are cleared once mapBindings has used them to find the views.
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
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
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Property ids: 29 icon, 26 useSelector, 14 locked, 28 text; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (29 != n) {
            if (26 != n) {
                if (14 != n) {
                    if (28 != n) {
                        b = false;
                    }
                    else {
                        this.setText((String)o);
                    }
                }
                else {
                    this.setLocked((boolean)o);
                }
            }
            else {
                this.setUseSelector((boolean)o);
            }
        }
        else {
            this.setIcon((Drawable)o);
        }
        return b;
    }

    @Override
    public final void setIcon(@Nullable final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // Setters OR in their bit under the same lock that executeBindings uses to read and
            // reset the flags, so a change made during a pass is kept for the next one.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setUseSelector(final boolean useSelector) {
        this.useSelector = useSelector;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setLocked(final boolean locked) {
        this.locked = locked;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setText(@Nullable final String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together, so anything set while the views are being
            // written marks the flags dirty again.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable icon = this.icon;
        final boolean useSelector = this.useSelector;
        final boolean locked = this.locked;
        final String text = this.text;
        int textColor;
        Drawable background;
        // 0x2: useSelector, 0x4: locked, 0x10: full rebind
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            // Example: with useSelector true the flags gain 0x40 and 0x100, with false they gain
            // 0x20 and 0x80.
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                long n3;
                long n4;
                if (useSelector) {
                    n3 = (0x40L | mDirtyFlags);
                    n4 = 256L;
                }
                else {
                    n3 = (0x20L | mDirtyFlags);
                    n4 = 128L;
                }
                mDirtyFlags = (n3 | n4);
            }
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                // 0x400 records that useSelector was true, and the enabled computation below
                // requires it before it looks at locked.
                if (useSelector) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                // Text colour and background depend only on useSelector, so they are resolved only
                // for bit 0x2 or the full rebind; for example, after setUseSelector(true) alone
                // the flags are 0x2 and the selector colour and drawable resources are chosen.
                textColor = getColorFromResource(this.actionText, useSelector
                        ? com.torlavia.trading.R.color.stockplus_trade_font_color_9F9F9F
                        : com.torlavia.trading.R.color.stockplus_trade_font_color_FFFFFF);
                background = getDrawableFromResource(this.actionText, useSelector
                        ? com.torlavia.trading.R.drawable.stockplus_trade_background_account_passwrod_selector
                        : com.torlavia.trading.R.drawable.stockplus_trade_btn_background_c34d47);
            }
            else {
                // These defaults are never applied, because the block that writes background and
                // colour runs under the same 0x12 mask.
                background = null;
                textColor = 0;
            }
        }
        else {
            background = null;
            textColor = 0;
        }
        final long n5 = mDirtyFlags & 0x16L;
        // With the selector style the view is enabled only while not locked
        boolean enabled = false;
        // Example: useSelector false leaves the view enabled whatever locked is, while useSelector
        // true with locked true disables it; it is recomputed only when useSelector, locked or the
        // full-rebind bit changed.
        if (n5 != 0x0L) {
            enabled = true;
            if (useSelector) {
                enabled = (mDirtyFlags & 0x400L) != 0x0L && !locked;
            }
        }
        if ((0x12L & mDirtyFlags) != 0x0L) {
            ViewBindingAdapter.setBackground(this.actionText, background);
            this.actionText.setTextColor(textColor);
        }
        if (n5 != 0x0L) {
            this.actionText.setEnabled(enabled);
        }
        // 0x18 means text changed or a full rebind; the 0x11 check below means icon changed or a
        // full rebind.
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionText, text);
        }
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable objects are bound, so a field change never asks for a rebind.
        return false;
    }
}
