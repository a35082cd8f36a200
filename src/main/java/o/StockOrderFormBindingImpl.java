/*
 * Concrete binding for the order form: it maps the layout's views into fields, accepts ten values
 * through typed setters or through setVariable by numeric id, and writes them onto the views in
 * executeBindings. Each value owns one dirty bit from 0x1 to 0x200, and bit 0x400 means rebind
 * everything. executeBindings takes a snapshot of the bits and updates only those views whose mask
 * (the value's bit ORed with 0x400) matches. Four booleans become VISIBLE or GONE for a layout
 * section, five strings become text and the drawable becomes the icon.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavia.trading.R;

public final class StockOrderFormBindingImpl extends StockOrderFormBinding  {

  /**
   * Views found by id rather than by binding tag go into slots 11 to 15 of the mapBindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_ustock_body, 11);
    sViewsWithIds.put(R.id.fragment_ustock_apply_body, 12);
    sViewsWithIds.put(R.id.fragment_ustock_apply_total_won, 13);
    sViewsWithIds.put(R.id.activity_ustock_cancel, 14);
    sViewsWithIds.put(R.id.activity_ustock_submit, 15);
  }

  /**
   * All bits are set until invalidateAll in the constructor narrows them to 0x400.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView bodyValueView;

  @NonNull
  private final TextView totalTextView;

  @NonNull
  private final LinearLayout bodyLayout;

  @NonNull
  private final TextView applyTitleView;

  @NonNull
  private final LinearLayout applyLayout;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final LinearLayout unsubscribeLayout;

  public StockOrderFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has size 16: slot 0 is the root, slots 1 to 10 hold tagged views, and slots 11 to
    // 15 hold the id-mapped views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private StockOrderFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots passed up here become the parent's public fields, while slots 2 and 5 to 10 stay in
    // private fields of this class.
    super(bindingComponent, root
        , (Button) bindings[14]
        , (ImageView) bindings[1]
        , (Button) bindings[15]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        );
    // Tags are cleared only on the root and on views from slots 1 to 10; the id-mapped views in
    // slots 11 to 15 are left untouched.
    this.iconView.setTag(null);
    this.cancelLayout.setTag(null);
    this.applyBodyView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bodyValueView = (TextView) bindings[10];
    this.bodyValueView.setTag(null);
    this.totalTextView = (TextView) bindings[2];
    this.totalTextView.setTag(null);
    this.bodyLayout = (LinearLayout) bindings[5];
    this.bodyLayout.setTag(null);
    this.applyTitleView = (TextView) bindings[6];
    this.applyTitleView.setTag(null);
    this.applyLayout = (LinearLayout) bindings[7];
    this.applyLayout.setTag(null);
    this.titleView = (TextView) bindings[8];
    this.titleView.setTag(null);
    this.unsubscribeLayout = (LinearLayout) bindings[9];
    this.unsubscribeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1024 is 0x400, the bit that every update mask in executeBindings includes, so one call
      // refreshes all ten values.
      mDirtyFlags = 1024;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The numbers are generated property ids, and each branch casts to its setter's type; the
    // boolean branches unbox, so a null value there throws a NullPointerException.
    if (48 == variableId) {
      setShowCancel((boolean) variable);
    }
    else if (46 == variableId) {
      setShowApply((boolean) variable);
    }
    else if (12 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setShowBody((boolean) variable);
    }
    else if (11 == variableId) {
      setApplyTitle((String) variable);
    }
    else if (13 == variableId) {
      setBodyValue((String) variable);
    }
    else if (42 == variableId) {
      setApplyBody((String) variable);
    }
    else if (47 == variableId) {
      setShowUnsubscribe((boolean) variable);
    }
    else if (40 == variableId) {
      setTotalText((String) variable);
    }
    else if (41 == variableId) {
      setIcon((Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowCancel(boolean ShowCancel) {
    this.mShowCancel = ShowCancel;
    synchronized(this) {
      // OR keeps bits from other setters that are not yet applied, and the lock pairs with the
      // snapshot taken in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setShowApply(boolean ShowApply) {
    this.mShowApply = ShowApply;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setShowBody(boolean ShowBody) {
    this.mShowBody = ShowBody;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setApplyTitle(@Nullable String ApplyTitle) {
    this.mApplyTitle = ApplyTitle;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setBodyValue(@Nullable String BodyValue) {
    this.mBodyValue = BodyValue;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setApplyBody(@Nullable String ApplyBody) {
    this.mApplyBody = ApplyBody;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setShowUnsubscribe(boolean ShowUnsubscribe) {
    this.mShowUnsubscribe = ShowUnsubscribe;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setTotalText(@Nullable String TotalText) {
    this.mTotalText = TotalText;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      // 0x200 is the highest value bit, and the icon's update mask 0x600 adds the full-rebind bit
      // to it.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter that runs during this pass sets
      // its bit afresh and gets another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Values are read after the snapshot and outside the lock, so a pass may show a value newer
    // than its flag; that flag then causes one more pass that writes the same value.
    boolean showCancel = mShowCancel;
    boolean showApply = mShowApply;
    java.lang.String title = mTitle;
    boolean showBody = mShowBody;
    java.lang.String applyTitle = mApplyTitle;
    java.lang.String bodyValue = mBodyValue;
    java.lang.String applyBody = mApplyBody;
    boolean showUnsubscribe = mShowUnsubscribe;
    java.lang.String totalText = mTotalText;
    android.graphics.drawable.Drawable icon = mIcon;
    int unsubscribeVisibility = 0;
    int bodyVisibility = 0;
    int applyVisibility = 0;
    int cancelVisibility = 0;

    // Example: after setShowCancel(false) alone the flags are 0x1, and 0x1 & 0x401 is nonzero, so
    // cancelVisibility becomes GONE and only the cancel layout is updated below, since every other
    // mask, such as 0x402, yields zero.
    if ((dirtyFlags & 0x401L) != 0) {
      if ((dirtyFlags & 0x401L) != 0) {
          if (showCancel) {
              dirtyFlags |= 0x4000L;
          } else {
              dirtyFlags |= 0x2000L;
          }
      }


        // read showCancel ? VISIBLE : GONE
        cancelVisibility = ((showCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x402L) != 0) {
      if ((dirtyFlags & 0x402L) != 0) {
          if (showApply) {
              dirtyFlags |= 0x10000L;
          } else {
              dirtyFlags |= 0x8000L;
          }
      }


        // read showApply ? VISIBLE : GONE
        applyVisibility = ((showApply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x408L) != 0) {
        if ((dirtyFlags & 0x408L) != 0) {
            if (showBody) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }


        // read showBody ? VISIBLE : GONE
        bodyVisibility = ((showBody) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x480L) != 0) {
      if ((dirtyFlags & 0x480L) != 0) {
          if (showUnsubscribe) {
              dirtyFlags |= 0x40000L;
          } else {
              dirtyFlags |= 0x20000L;
          }
      }


        // read showUnsubscribe ? VISIBLE : GONE
        unsubscribeVisibility = ((showUnsubscribe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Mask 0x600 is the icon bit 0x200 plus the full-rebind bit, and each check below pairs its
    // value's bit with 0x400 in the same way.
    if ((dirtyFlags & 0x600L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
    }
    if ((dirtyFlags & 0x401L) != 0) {
      this.cancelLayout.setVisibility(cancelVisibility);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      TextViewBindingAdapter.setText(this.applyBodyView, applyBody);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      TextViewBindingAdapter.setText(this.bodyValueView, bodyValue);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      // totalText goes to the private total text view from slot 2, not to the public
      // applyTotalWonView from slot 13.
      TextViewBindingAdapter.setText(this.totalTextView, totalText);
    }
    if ((dirtyFlags & 0x408L) != 0) {
      // A section hidden with GONE still has its text updated, since the string writes here run
      // whatever the visibility is.
      this.bodyLayout.setVisibility(bodyVisibility);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      TextViewBindingAdapter.setText(this.applyTitleView, applyTitle);
    }
    if ((dirtyFlags & 0x402L) != 0) {
      this.applyLayout.setVisibility(applyVisibility);
    }
    if ((dirtyFlags & 0x404L) != 0) {
      // The title goes to the private view from slot 8, because this binding has no public title
      // field.
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      this.unsubscribeLayout.setVisibility(unsubscribeVisibility);
    }
  }
  /* flag mapping
      flag 0 (0x1L): showCancel
      flag 1 (0x2L): showApply
      flag 2 (0x4L): title
      flag 3 (0x8L): showBody
      flag 4 (0x10L): applyTitle
      flag 5 (0x20L): bodyValue
      flag 6 (0x40L): applyBody
      flag 7 (0x80L): showUnsubscribe
      flag 8 (0x100L): totalText
      flag 9 (0x200L): icon
      flag 10 (0x400L): null
      flag 11 (0x800L): showBody ? VISIBLE : GONE
      flag 12 (0x1000L): showBody ? VISIBLE : GONE
      flag 13 (0x2000L): showCancel ? VISIBLE : GONE
      flag 14 (0x4000L): showCancel ? VISIBLE : GONE
      flag 15 (0x8000L): showApply ? VISIBLE : GONE
      flag 16 (0x10000L): showApply ? VISIBLE : GONE
      flag 17 (0x20000L): showUnsubscribe ? VISIBLE : GONE
      flag 18 (0x40000L): showUnsubscribe ? VISIBLE : GONE
    flag mapping end*/
}
