/*
 * Binds a settings row to a nullable Boolean visible and a String title: visible shows or hides
 * the optional layout and divider, and title sets the title text. Each setter stores its value,
 * marks its own dirty bit, notifies its property id and requests a rebind. executeBindings takes
 * and clears the flags under lock, then updates only the views whose bits, or the full-redraw bit,
 * are set.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SettingCertBinding extends SettingBinding {

    /**
     * The two views found by id go into slots 4 and 5 and are passed to the base constructor along
     * with the tagged views in slots 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.torlavia.trading.R.id.activity_setting_cert, 4);
        sViewIds.put(com.torlavia.trading.R.id.activity_setting_internal_stock, 5);
    }

    @NonNull
    private final View divider;

    /**
     * Bit 0x1 is visible, 0x2 is title and 0x4 is a full redraw. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public SettingCertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, null, sViewIds));
    }

    private SettingCertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((LinearLayout) bindings[4]), ((LinearLayout) bindings[2]), ((LinearLayout) bindings[5]), ((TextView) bindings[3]));
        // Tags are cleared only on views found through binding tags. The id-mapped views keep
        // theirs.
        this.optionalLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.divider = ((View) bindings[1]);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit included in both masks that executeBindings tests, so it
            // alone refreshes visibility and title together.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
            // 15 and 49 match the ids notified by setVisible and setTitle. A value of the wrong
            // type throws ClassCastException, and other ids return false.
            case 15:
                setVisible((Boolean) variable);
                break;
            case 49:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        int visibleViewVISIBLEViewGONE = 0;
        java.lang.String title = this.title;

        // Mask 0x5 means visible changed or a full redraw is due. A title-only change, with flags
        // equal to 2, skips this block and leaves visibility untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read safeUnbox(visible)
            boolean visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x5L) != 0) {
                if (visibleBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read safeUnbox(visible) ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((visibleBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        // The optional layout and divider always share one visibility value.
        if ((dirtyFlags & 0x5L) != 0) {
            this.optionalLayout.setVisibility(visibleViewVISIBLEViewGONE);
            this.divider.setVisibility(visibleViewVISIBLEViewGONE);
        }
        // Mask 0x6 updates the title when it changed or on a full redraw. A null title is passed
        // through to the text adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
