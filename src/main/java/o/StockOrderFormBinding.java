/*
 * Abstract binding for an order form layout that exposes seven views publicly and declares ten
 * bindable values: four booleans, five strings and a drawable. Subclasses implement each setter.
 * The protected fields hold the last value set, and the implementation reads them when it rebinds.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StockOrderFormBinding extends ViewDataBinding  {

  @NonNull public final Button cancelButton;
  @NonNull public final ImageView iconView;
  @NonNull public final Button submitButton;
  @NonNull public final LinearLayout applyBodyLayout;
  @NonNull public final LinearLayout cancelLayout;
  @NonNull public final TextView applyBodyView;
  @NonNull public final TextView applyTotalWonView;


  /**
   * Each bindable field has a generated numeric property id, which setVariable matches and
   * notifyPropertyChanged reports to observers.
   */
  @Bindable protected boolean mShowCancel;
  @Bindable protected boolean mShowApply;
  @Bindable protected String mTitle;
  @Bindable protected boolean mShowBody;
  @Bindable protected String mApplyTitle;
  @Bindable protected String mBodyValue;
  @Bindable protected String mApplyBody;
  @Bindable protected boolean mShowUnsubscribe;
  @Bindable protected String mTotalText;
  @Bindable protected Drawable mIcon;

  protected StockOrderFormBinding(Object _bindingComponent, View _root,
      Button cancelButton, ImageView iconView, Button submitButton, LinearLayout applyBodyLayout,
      LinearLayout cancelLayout, TextView applyBodyView, TextView applyTotalWonView) {
    // The local field count is zero, so the base class watches no observable objects and changes
    // arrive only through the setters.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.iconView = iconView;
    this.submitButton = submitButton;
    this.applyBodyLayout = applyBodyLayout;
    this.cancelLayout = cancelLayout;
    this.applyBodyView = applyBodyView;
    this.applyTotalWonView = applyTotalWonView;
  }
  /**
   * In the implementation, each boolean setter drives the visibility of one layout section and
   * each string setter drives one text view.
   */
  public abstract void setShowCancel(boolean showCancel);

  public abstract void setShowApply(boolean showApply);

  public abstract void setTitle(@Nullable String title);

  public abstract void setShowBody(boolean showBody);

  public abstract void setApplyTitle(@Nullable String applyTitle);

  public abstract void setBodyValue(@Nullable String bodyValue);

  public abstract void setApplyBody(@Nullable String applyBody);

  public abstract void setShowUnsubscribe(boolean showUnsubscribe);

  public abstract void setTotalText(@Nullable String totalText);

  public abstract void setIcon(@Nullable Drawable icon);
}
