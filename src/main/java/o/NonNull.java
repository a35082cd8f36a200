/*
 * Abstract data-binding base for a layout holding a CheckBox, a FrameLayout and five TextViews,
 * all assigned once in the constructor. It declares two bindable fields, a Boolean and an Object,
 * whose setters a generated subclass must implement. Passing 0 to the superclass means no
 * observable fields are tracked.
 */
package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NonNull extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final CheckBox cancelAll;
  @androidx.annotation.NonNull
  public final FrameLayout INotificationSideChannel_2;
  @androidx.annotation.NonNull
  public final TextView notify;
  @androidx.annotation.NonNull
  public final TextView INotificationSideChannel$Default;
  @androidx.annotation.NonNull
  public final TextView cancel;
  @androidx.annotation.NonNull
  public final TextView INotificationSideChannel$Stub;
  @androidx.annotation.NonNull
  public final TextView asInterface;
  /**
   * Written only through the abstract setters below, which a subclass implements to record the
   * value and request a rebind.
   */
  @Bindable
  protected Boolean setDefaultImpl;
  @Bindable
  protected Object asBinder$526f1fea;
  protected NonNull(Object _bindingComponent, View _root, CheckBox checkBox, FrameLayout container, TextView titleText, TextView messageText, TextView positiveButton, TextView negativeButton, TextView asInterface) {
    super(_bindingComponent, _root, 0);
    this.cancelAll = checkBox;
    this.INotificationSideChannel_2 = container;
    this.notify = titleText;
    this.INotificationSideChannel$Default = messageText;
    this.cancel = positiveButton;
    this.INotificationSideChannel$Stub = negativeButton;
    this.asInterface = asInterface;
  }

  public abstract void INotificationSideChannel$Default(@androidx.annotation.Nullable Boolean checked);

  public abstract void cancelAll$456020df(@androidx.annotation.Nullable Object item);
}
