/*
 * Abstract binding for a layout with a title text view, two nested bindings and one bindable order
 * item. A concrete subclass implements setItem, and getItem returns the protected field that the
 * subclass fills.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fcl.garnetec.R.OrderItem;

public abstract class ContainerBinding extends ViewDataBinding {

  @NonNull
  public final IncludedBinding included;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ActionBinding actionBinding;

  @Bindable
  protected OrderItem mItem;

  protected ContainerBinding(Object _bindingComponent, View _root,
      IncludedBinding included, TextView titleView, ActionBinding actionBinding) {
    // The trailing 1 is the number of local observable fields the base class tracks for this
    // layout.
    super(_bindingComponent, _root, 1);
    this.included = included;
    // Registers the included binding as contained by this one, as data binding requires for
    // included layouts.
    setContainedBinding(this.included);
    this.titleView = titleView;
    this.actionBinding = actionBinding;
  }
  public abstract void setItem(@Nullable OrderItem Item);

  @Nullable
  public final OrderItem getItem() {
    return mItem;
  }
}
