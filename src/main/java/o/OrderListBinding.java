/*
 * Binds a list adapter and an empty flag to a list view inside a constraint layout. Each setter
 * stores its value, sets its own dirty bit and schedules a rebind. executeBindings then applies
 * the adapter when bit 0x1 or the full-rebind bit 0x4 is set, and the visibility when bit 0x2 or
 * 0x4 is set.
 */
package o;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class OrderListBinding extends TradeViewBindingBase  {

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public OrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has size 2 and there is no id map: slot 0 is the root and slot 1 the tagged list
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private OrderListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ListView) bindings[1]
        );
    this.listView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit, and both masks 0x5 and 0x6 in executeBindings match it.
      mDirtyFlags = 4;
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
    if (9 == variableId) {
      setAdapter((DepositoryListAdapter) variable);
    }
    else if (52 == variableId) {
      // The cast unboxes, so the value must be a non-null Boolean or a NullPointerException is
      // thrown.
      setEmpty((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable DepositoryListAdapter adapter) {
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setEmpty(boolean empty) {
    this.mEmpty = empty;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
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
      // Takes the snapshot and resets the flags under the lock, so bits set by setters after this
      // point schedule a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DepositoryListAdapter adapter = mAdapter;
    boolean empty = mEmpty;
    int listVisibility = 0;

    // Example: after setEmpty alone the flags are 0x2, which matches 0x6 but not 0x5 (the adapter
    // bit plus the full-rebind bit), so only the visibility is rewritten and the adapter stays as
    // it is.
    if ((dirtyFlags & 0x6L) != 0) {
        if ((dirtyFlags & 0x6L) != 0) {
            if (empty) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }


        // the list is shown only while the flag is set
        listVisibility = ((empty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
      if ((dirtyFlags & 0x5L) != 0) {
          listView.setAdapter(adapter);
      }
    if ((dirtyFlags & 0x6L) != 0) {
      this.listView.setVisibility(listVisibility);
    }
  }
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): empty
      flag 2 (0x4L): null
    flag mapping end*/
}
