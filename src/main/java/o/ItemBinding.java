/*
 * Abstract binding for a layout with one title text view and a bindable description string, whose
 * setter a concrete subclass implements.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String description;

  protected ItemBinding(Object _bindingComponent, View _root,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }
  public abstract void setDescription(@Nullable String description);
}
