/*
 * Data binding for a layout with a ConstraintLayout root and one TextView that shows a bound
 * string. Setting the text, directly or through setVariable with id 30, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock and pushes the text when either bit is set.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class NavigationRes extends InterpolatorRes {
  @androidx.annotation.NonNull
  private final ConstraintLayout cancelAll;

  /**
   * Dirty bits: 0x1 means the text changed and 0x2 means a full invalidation. The initial -1 is
   * replaced when the constructor calls invalidateAll.
   */
  private long notify = -1L;
  public NavigationRes(
      @androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // mapBindings collects two views: index 0 is the root layout, and index 1 is the TextView
    // passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private NavigationRes(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((android.widget.TextView) bindings[1]));
    this.cancelAll = ((ConstraintLayout) bindings[0]);
    this.cancelAll.setTag(null);
    this.cancel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      notify = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (notify != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 30 returns false, telling the caller this layout has no such variable.
    if (30 == variableId) {
      INotificationSideChannel$Default((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void INotificationSideChannel$Default(@androidx.annotation.Nullable String text) {
    this.INotificationSideChannel = text;
    synchronized(this) {
      notify |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing the flags under the lock means a change made during binding sets fresh
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.notify;
      this.notify = 0;
    }
    String text = this.INotificationSideChannel;
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, text);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
