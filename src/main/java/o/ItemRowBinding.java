/*
 * Abstract data-binding base for a list row. It holds six final view references that a subclass
 * supplies, and one bindable `RowItem` variable that the subclass sets through `setItem`.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {
   @NonNull
   public final ImageView icon;
   @NonNull
   public final TextView title;
   @NonNull
   public final RelativeLayout container;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final ImageView secondaryIcon;
   @NonNull
   public final TextView detail;
   @Bindable
   protected RowItem mItem;

   protected ItemRowBinding(Object component, View root, ImageView icon, TextView title, RelativeLayout container, TextView subtitle, ImageView secondaryIcon, TextView detail) {
      // Passes 0 as the count of observed local fields, so no observable fields are tracked for
      // change callbacks.
      super(component, root, 0);
      this.icon = icon;
      this.title = title;
      this.container = container;
      this.subtitle = subtitle;
      this.secondaryIcon = secondaryIcon;
      this.detail = detail;
   }

   /**
    * Subclasses store the item, mark the bindings dirty and request a rebind; null is allowed.
    */
   public abstract void setItem(@Nullable RowItem item);
}
