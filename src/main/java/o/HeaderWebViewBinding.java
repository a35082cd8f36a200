/*
 * Binds one nullable description string to a text view in a layout that also holds a web view, and
 * hides the text view while the description is null. setDescription, or setVariable with id 40,
 * stores the value, marks bit 0x1 dirty and schedules a rebind. executeBindings later takes a
 * snapshot of the flags and applies the text and the visibility together.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavia.trading.R;

public final class HeaderWebViewBinding extends WebviewFullscreenPopupBinding  {

  /**
   * The web view is found by id and lands in slot 2 of the mapBindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_webview, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public HeaderWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has size 3: slot 0 is the root, slot 1 the tagged description view and slot 2 the
    // web view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HeaderWebViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (WebView) bindings[2]
        );
    this.descriptionView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, and executeBindings tests 0x3, so an invalidation also
      // refreshes the description.
      mDirtyFlags = 2;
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
    // Any other id returns false, telling the caller that this layout has no such variable.
    if (40 == variableId) {
      setDescription((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDescription(@Nullable String description) {
    this.description = description;
    synchronized(this) {
      // OR keeps any bit not yet applied, and the lock pairs with the snapshot taken in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step, so a setter that runs after the snapshot sets
    // its bit again and gets a pass of its own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String description = this.description;
    int descriptionVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // 8 is View.GONE, so a null description hides the view, while any non-null string, even an
      // empty one, shows it.
      if(description == null) {
        descriptionVisibility = 8;
      }
      else {
        descriptionVisibility = 0;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
      this.descriptionView.setVisibility(descriptionVisibility);
    }
  }
  /* flag mapping
      flag 0 (0x1L): description
      flag 1 (0x2L): null
    flag mapping end*/
}
