/*
 * Base binding for a layout that holds one included LayoutBinding, exposed as a field; the 0 given
 * to the base constructor means no observable fields are tracked.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

  @NonNull
  public final LayoutBinding layoutBinding;

  protected ContentBinding(Object _bindingComponent, View _root,
      LayoutBinding layoutBinding) {
    super(_bindingComponent, _root, 0);
    this.layoutBinding = layoutBinding;
  }
}
