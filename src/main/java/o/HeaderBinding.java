/*
 * Abstract binding that holds a header layout's views: a nested toolbar binding, a divider, a
 * title and an icon. It has no bindable variables, as the zero local field count passed to the
 * base constructor shows.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  protected HeaderBinding(Object _bindingComponent, View _root,
      ToolbarBinding headerBinding, View divider, TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.headerBinding = headerBinding;
    this.divider = divider;
    this.titleView = titleView;
    this.iconView = iconView;
  }
}
