/*
 * Binds the agreement screen. setVariable or the three setters store agreed1, agreed2 or expanded
 * and mark a bit in mDirtyFlags. executeBindings later reads and clears those bits and updates
 * only the affected views. Bit 1 marks the included layout, 2 agreed1, 4 agreed2, 8 expanded, and
 * 16 means everything. The static tables tell mapBindings which of ten view slots hold the
 * included layout and the id-bearing views, and the constructor casts those slots into fields.
 */
package app;

import o.CharDecoder;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torlavia.trading.R;

public final class ActivityUstockAgreementBinding extends ActivityUstockAgreementBaseBinding {
    private static long sKey;
    private static int sNextIndex;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private static int sIndex = 1;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 16, so
     * the first pass still refreshes every view.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;

    static {
        initKey();
        // Ten slots: tagged views at 0 to 5, the included layout at 6, and views found by id at 7
        // to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        char[] cArr = new char[0];
        // Slot 6, inside the root at index 0, is filled by the included account-info layout, which
        // becomes includedAccountInfo.
        sIncludes.setIncludes(0, new String[]{stringOf(cArr).intern()}, new int[]{6}, new int[]{R.layout.stockplus_trade_view_main_account_info_binding});
        sViewsWithIds = new SparseIntArray();
        // Slot 8 becomes agreementTitle and slot 9 noticeTitle; slot 7 gets no field.
        sViewsWithIds.put(R.id.activity_ustock_agreement_title_layout, 7);
        sViewsWithIds.put(R.id.activity_ustock_agreement_agreement_title, 8);
        sViewsWithIds.put(R.id.activity_ustock_agreement_notice_title, 9);
        int i = sNextIndex + 121;
        sIndex = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static void initKey() {
        sKey = 4149859374637869569L;
    }

    // Decodes an obfuscated string; the first four decoded chars are the key and are not part of the result.
    private static String stringOf(char[] cArr) {
        char[] chars = CharDecoder.decode(sKey, cArr);
        int i1 = sNextIndex + 41;
        sIndex = i1 % 128;
        int i2 = i1 % 2;
        int i = 4;
        while (i < chars.length) {
            int i3 = sIndex + 109;
            sNextIndex = i3 % 128;
            if (i3 % 2 != 0) {
                long l = chars[i] | chars[i / 5];
                long l1 = i / 3;
                chars[i] = (char) (l & l1 / sKey);
                i += 90;
                continue;
            }
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * sKey);
            i++;
        }
        return new String(chars, 4, chars.length - 4);
    }

    public ActivityUstockAgreementBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUstockAgreementBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (MainAccountInfoBinding) objArr[6], (TextView) objArr[8], (android.widget.Button) objArr[5], (android.widget.ImageView) objArr[2], (android.widget.ImageView) objArr[3], (TextView) objArr[9], (android.widget.Button) objArr[4]);
        // mapBindings only needed these tags to locate the views, so they are cleared once the
        // fields hold them.
        this.checkbox1Button.setTag(null);
        this.checkbox1Image.setTag(null);
        this.checkbox2Image.setTag(null);
        this.checkbox2Button.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objArr[1];
        this.titleText.setTag(null);
        // Links the root view to this binding, then schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since bit 16 selects every view update in
            // executeBindings.
            this.mDirtyFlags = 16;
        }
        this.includedAccountInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if either this binding or the included one has dirty flags.
        if (!this.includedAccountInfo.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        // Variable id 5 maps to agreed1, 6 to agreed2 and 43 to expanded. Any other id changes
        // nothing and returns false.
        if ((5 == i ? '\t' : '\'') == '\t') {
            setAgreed1((Boolean) obj);
        } else if ((6 == i ? 'R' : 29) == 'R') {
            setAgreed2((Boolean) obj);
            int i3 = sNextIndex + 113;
            sIndex = i3 % 128;
            int i4 = i3 % 2;
        } else {
            if (43 == i) {
                int i5 = sNextIndex + 25;
                sIndex = i5 % 128;
                boolean z2 = i5 % 2 == 0;
                setExpanded(((Boolean) obj).booleanValue());
                if (z2) {
                    Object[] objArr = null;
                    objArr.hashCode();
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void setAgreed1(boolean z) {
        // Marks bit 2 under the lock and notifies property 5. The views change only when the
        // requested rebind runs executeBindings; setAgreed2 and setExpanded follow the same steps
        // with bits 4 and 8.
        this.agreed1 = z;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setAgreed2(boolean z) {
        this.agreed2 = z;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setExpanded(boolean z) {
        this.expanded = z;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        int i = sIndex;
        int i2 = i + 45;
        sNextIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '=' : 19) != '=') {
            // Both branches give the owner to this binding and to the included one, so both
            // observe under the same lifecycle.
            super.setLifecycleOwner(lifecycleOwner);
            this.includedAccountInfo.setLifecycleOwner(lifecycleOwner);
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            this.includedAccountInfo.setLifecycleOwner(lifecycleOwner);
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i3 = sNextIndex + 65;
        sIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        int i3 = sIndex + 73;
        sNextIndex = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
        // Only local field 0, the included account-info binding, is observed, so other ids report
        // no change.
        if (i != 0) {
            int i4 = sNextIndex + 7;
            sIndex = i4 % 128;
            int i6 = i4 % 2;
            return false;
        }
        boolean updateDirtyFlag = updateDirtyFlag(i2);
        int i5 = sNextIndex + 125;
        sIndex = i5 % 128;
        int i7 = i5 % 2;
        return updateDirtyFlag;
    }

    // Marks the included layout as dirty when all of its fields changed.
    private boolean updateDirtyFlag(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        Drawable drawable;
        Drawable drawable2;
        boolean z4;
        String str;
        int i2;
        int i3;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = this.agreed1;
        boolean z2 = this.agreed2;
        boolean z3 = this.expanded;
        // Mask 22 is bits 2, 4 and 16. For example, after setAgreed1(true) alone, j is 2. 2 & 18
        // is non-zero, so checkbox1Image gets the checked drawable. 2 & 20 is 0, so checkbox2Image
        // is left as it is. checkbox2Button is enabled only if agreed2 is already true.
        if ((j & 22) != 0) {
            if ((j & 18) != 0) {
                j = z ? j | 65536 : j | 32768;
            }
            if ((j & 20) != 0) {
                j = z2 ? j | 256 : j | 128;
            }
            if ((j & 18) != 0) {
                drawable = getDrawableFromResource(this.checkbox1Image, z ? R.drawable.stockplus_trade_checkbox_renew_checked : R.drawable.stockplus_trade_checkbox_renew_none);
            } else {
                drawable = null;
            }
            if ((j & 20) != 0) {
                drawable2 = getDrawableFromResource(this.checkbox2Image, z2 ? R.drawable.stockplus_trade_checkbox_renew_checked : R.drawable.stockplus_trade_checkbox_renew_none);
            } else {
                drawable2 = null;
            }
            z4 = z & z2;
            if ((j & 22) != 0) {
                j |= z4 ? 4096 : 2048;
            }
        } else {
            drawable = null;
            drawable2 = null;
            z4 = false;
        }
        // Mask 24 is bits 8 and 16, so visibility and the title depend only on expanded or a full
        // invalidate.
        if ((j & 24) != 0) {
            if ((24 & j) != 0) {
                long j2;
                if (z3) {
                    j |= 64 | 1024;
                    j2 = 16384;
                } else {
                    j |= 32 | 512;
                    j2 = 8192;
                }
                j = j2 | j;
            }
            // 0 is visible and 8 is gone. When expanded, checkbox1Button is shown and
            // checkbox2Button hidden; when collapsed, the reverse.
            if (z3) {
                i3 = 8;
            } else {
                i3 = 0;
            }
            if (z3) {
                i2 = 0;
            } else {
                i2 = 8;
            }
            str = (z3 ? stringOf(new char[0]) : stringOf(new char[0])).intern();
        } else {
            str = null;
            i3 = 0;
            i2 = 0;
        }
        // A change to agreed2 alone gives j = 4. That updates only checkbox2Image and the enabled
        // state, leaving visibility and the title untouched.
        if ((j & 24) != 0) {
            this.checkbox1Button.setVisibility(i2);
            this.checkbox2Button.setVisibility(i3);
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if ((j & 18) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkbox1Image, drawable);
        }
        if ((j & 20) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkbox2Image, drawable2);
        }
        if ((j & 22) != 0) {
            this.checkbox2Button.setEnabled(z4);
        }
        // The included layout is bound on every pass, whatever bits were set here.
        executeBindingsOn(this.includedAccountInfo);
    }
}
