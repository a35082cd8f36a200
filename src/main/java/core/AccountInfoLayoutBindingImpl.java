/*
 * Binds a single boolean variable that shows or hides an included account-info sub-binding. The
 * constructor takes the view array produced by mapBindings: the root is at index 0, the content
 * LinearLayout at 1 and the included binding at 2. It then marks everything dirty. Setters and
 * field-change callbacks OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock and applies visibility. Flag reads and writes are
 * synchronized on the instance, but the visibility field itself is written outside the lock.
 */
package core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torlavia.trading.R;

import app.MainAccountInfoBinding;

public final class AccountInfoLayoutBindingImpl extends AccountInfoLayoutBinding {
    private static long decodeKey = 0;
    private static int counterA = 0;
    private static int counterB = 1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitfield of pending work: bit 1 is a whole-object change on observed field 0, bit 2 is the
     * visibility variable, and bit 4 is a full invalidation; the value -1 set in the constructor
     * is replaced by 4 once invalidateAll runs.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;

    static {
        // Runs before any decrypt call, because decrypt mixes decodeKey into every character.
        initDecodeKey();
        // The count 4 must match the count passed to mapBindings, since both size the same view
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that view index 1 contains an included layout whose binding is stored at array
        // index 2.
        sIncludes.setIncludes(1, new String[]{decrypt(new char[0]).intern()}, new int[]{2}, new int[]{R.layout.stockplus_trade_view_main_account_info_binding});
        sViewsWithIds = new SparseIntArray();
        // Records a view that has an id but no binding expressions, so mapBindings puts it at
        // index 3.
        sViewsWithIds.put(R.id.activity_ustock_apply_layout, 3);
        int i = counterA + 13;
        counterB = i % 128;
        if ((i % 2 == 0 ? '!' : 'Q') != 'Q') {
            Object obj = null;
            obj.hashCode();
        }
    }

    public AccountInfoLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and returns a 4-slot array laid out as
        // sIncludes and sViewsWithIds declare.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AccountInfoLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 holds the included binding; the superclass stores it as mainAccountInfo, which
        // every later method uses.
        super(dataBindingComponent, view, (MainAccountInfoBinding) objArr[2]);
        try {
            this.dirtyFlags = -1L;
            this.rootLayout = (ConstraintLayout) objArr[0];
            // Clears the tag that data binding placed on the view during inflation, once the view
            // has been mapped.
            this.rootLayout.setTag(null);
            this.contentLayout = (LinearLayout) objArr[1];
            this.contentLayout.setTag(null);
            setRootTag(view);
            // Schedules the first binding pass so visibility is applied even if no setter is ever
            // called.
            invalidateAll();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // core.AccountInfoLayoutBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the -1 from construction collapses to 4; bit 4 is inside
            // the mask 6 used by executeBindings, so a full invalidation reapplies visibility.
            this.dirtyFlags = 4L;
        }
        // Propagates the invalidation so the included binding also rebinds everything on its next
        // pass.
        this.mainAccountInfo.invalidateAll();
        requestRebind();
    }

    @Override // core.AccountInfoLayoutBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mainAccountInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // core.AccountInfoLayoutBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        boolean handled;
        try {
            if (44 != i) {
                handled = false;
            } else {
                int i2 = counterB + 53;
                counterA = i2 % 128;
                if (i2 % 2 != 0) {
                    setAccountInfoVisible(((Boolean) obj).booleanValue());
                    int i3 = 56 / 0;
                } else {
                    setAccountInfoVisible(((Boolean) obj).booleanValue());
                }
                handled = true;
            }
            int i4 = counterB + 7;
            counterA = i4 % 128;
            if (i4 % 2 == 0) {
                return handled;
            }
            int i5 = 30 / 0;
            return handled;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // core.AccountInfoLayoutBinding
    public final void setAccountInfoVisible(boolean z) {
        // The field is written before bit 2 is set, so the next executeBindings reads the new
        // value.
        this.accountInfoVisible = z;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies observers under id 44, the same id that setVariable accepts.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override // core.AccountInfoLayoutBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        try {
            int i2 = counterA + 115;
            counterB = i2 % 128;
            int i = i2 % 2;
            super.setLifecycleOwner(lifecycleOwner);
            // Forwards the owner so the included binding observes lifecycle-aware data under the
            // same lifecycle.
            this.mainAccountInfo.setLifecycleOwner(lifecycleOwner);
            int i3 = counterA + 115;
            counterB = i3 % 128;
            if ((i3 % 2 == 0 ? (char) 14 : '?') != '?') {
                Object[] objArr = null;
                int length = objArr.length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // core.AccountInfoLayoutBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        try {
            int i4 = counterA + 69;
            counterB = i4 % 128;
            int i3 = i4 % 2;
            // Only local field 0 is tracked; changes on any other observed field are reported as
            // unhandled.
            if (i != 0) {
                int i5 = counterB + 11;
                counterA = i5 % 128;
                int i6 = i5 % 2;
                return false;
            }
            return markDirtyIfZero(i2);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Field id 0 is the data binding library's id for the whole object. It sets bit 1, which lies
     * outside the mask 6, so such a change reruns the included binding without touching
     * visibility.
     */
    private boolean markDirtyIfZero(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // core.AccountInfoLayoutBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear are done in one synchronized step, so a setter called during
            // binding sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean z = this.accountInfoVisible;
        int i = 0;
        // Mask 6 covers bit 2 (visibility set) and bit 4 (invalidateAll). Example: after
        // setAccountInfoVisible(false), j is 2, j & 6 is 2, i becomes 8 (View.GONE) and the
        // included root is hidden; with true, i stays 0 (View.VISIBLE).
        long j2 = j & 6;
        if (j2 != 0) {
            if (j2 != 0) {
                j |= z ? 16L : 8L;
            }
            if (!z) {
                i = 8;
            }
        }
        if ((6 & j) != 0) {
            this.mainAccountInfo.getRoot().setVisibility(i);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(this.mainAccountInfo);
    }

    // Decodes an encoded string literal: the first char is the seed, the rest are XOR-masked.
    private static String decrypt(char[] cArr) {
        try {
            int i = counterA + 83;
            counterB = i % 128;
            int i1 = i % 2;
            char c = cArr[0];
            // The output is one char shorter than the input because the first char is consumed as
            // the seed.
            char[] cArr2 = new char[cArr.length - 1];
            for (int i2 = 1; !(i2 >= cArr.length); i2++) {
                // The long key is narrowed when cast to char, so only its low 16 bits affect each
                // output character.
                cArr2[i2 - 1] = (char) (cArr[i2] ^ (c * i2) ^ decodeKey);
                int i3 = counterB + 115;
                counterA = i3 % 128;
                int i4 = i3 % 2;
            }
            return new String(cArr2);
        } catch (Exception e) {
            throw e;
        }
    }

    static void initDecodeKey() {
        decodeKey = -5453881123408515061L;
    }
}
