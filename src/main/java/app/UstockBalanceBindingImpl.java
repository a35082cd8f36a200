/*
 * Binding for a balance screen that has no binding expressions of its own and delegates to one
 * included header binding. The static block builds the include table and the view-id map. The
 * constructor maps seven slots, passes the pager, the included header binding and the radio group
 * to the superclass, and then invalidates everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the header, so the included layout follows
 * this binding's life cycle.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torlavia.trading.R;

import o.UstockBalanceBinding;

public final class UstockBalanceBindingImpl extends UstockBalanceBinding {
    private static long sKeyMask;
    private static int sOpIndex;
    private static char[] sScrambled;
    private static int sOpState;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRoot;

    static {
        sOpState = 1;
        // Must run before scrambled() below, which reads the table and key mask that it sets.
        initScrambled();
        // Seven slots: slot 0, the root, includes one layout tagged by the string built here, and
        // that layout's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{scrambled(46, '\uc110', 0).intern()},
                new int[]{1},
                new int[]{R.layout.stockplus_trade_view_main_account_info_binding});
        sViewIds = new SparseIntArray();
        // Plain views land in slots 2 to 6; only slot 2 (the radio group) and slot 6 (the pager)
        // are handed to the superclass.
        sViewIds.put(R.id.activity_ustock_radio_group, 2);
        sViewIds.put(R.id.activity_ustock_balance_stock, 3);
        sViewIds.put(R.id.activity_ustock_balance_deposit, 4);
        sViewIds.put(R.id.activity_ustock_balance_conclusion, 5);
        sViewIds.put(R.id.activity_custom_view_pager, 6);
        int i = sOpIndex + 57;
        sOpState = i % 128;
        int i1 = i % 2;
    }

    public UstockBalanceBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewIds));
    }

    private UstockBalanceBindingImpl(DataBindingComponent component,
                         View view,
                         Object[] binding) {
        super(component,
                view,
                (CustomViewPager) binding[6],
                (MainAccountInfoBinding) binding[1],
                (android.widget.RadioGroup) binding[2]);
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) binding[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Forwarding makes a full invalidation also rebind the included header, so it does not
        // keep showing stale values.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // This binding's own flags are checked first under the lock; when they are zero, the
        // answer comes from the header.
        return this.header.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Depending on the parity of the static counters, a call on a null reference is made here.
        int i = sOpIndex + 123;
        sOpState = i % 128;
        // Both bindings get the same owner, so any lifecycle-aware observation in the header runs
        // for the same lifetime.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        if (i % 2 == 0) {
            ((UstockBalanceBindingImpl) null).superHashCode();
        }
        int i1 = sOpState + 75;
        sOpIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((UstockBalanceBindingImpl) null).superHashCode();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i2 = sOpState + 11;
        sOpIndex = i2 % 128;
        int i3 = i2 % 2;
        // Only local field 0 is tracked; a change there marks this binding dirty through
        // setDirtyBit, and other ids are ignored.
        switch (localFieldId) {
            case 0:
                boolean result = this.setDirtyBit(fieldId);
                int i = sOpIndex + 23;
                sOpState = i % 128;
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            default:
                return false;
        }
    }

    private boolean setDirtyBit(int fieldId) {
        // Only a whole-object change (field id 0) sets bit 1 and returns true; a change to a
        // single property returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being tested because this binding writes no views itself;
        // its only work is running the header's pending bindings.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(this.header);
    }

    // Builds n chars from the scrambled table, starting at start, mixed with the key mask and key.
    private static String scrambled(int n, char key, int start) {
        int i = sOpIndex + 81;
        sOpState = i % 128;
        int i1 = i % 2;
        char[] toReturn = new char[n];
        for (int index = 0; index < n; ++index) {
            // index * sKeyMask is a long, so the XOR is done in long arithmetic, and the cast
            // keeps only the low 16 bits.
            toReturn[index] = (char) (sScrambled[start + index] ^ (index * sKeyMask) ^ key);
            int i2 = sOpIndex + 115;
            sOpState = i2 % 128;
            int i3 = i2 % 2;
        }
        return new String(toReturn);
    }

    static void initScrambled() {
        sScrambled = new char[]{};
        sKeyMask = 8686832055692105584L;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableBinder) {
        int i1 = sOpState + 83;
        sOpIndex = i1 % 128;
        int i2 = i1 % 2;
        int i = sOpIndex + 91;
        sOpState = i % 128;
        if (i % 2 == 0) {
            ((UstockBalanceBindingImpl) null).superHashCode();
        }
        // Returns true for any variable id without storing the value.
        return true;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
