/*
 * Binds a quantity input layout and sets the text colour of two text views from a nullable
 * `checked` Boolean. `setChecked` stores the value, sets dirty bit 1 and requests a rebind.
 * `invalidateAll` sets bit 2 instead. `executeBindings` reads both bits, then applies the colour
 * to `primaryText` and `secondaryText` together.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.R;

public final class QuantityInputBindingImpl extends QuantityInputBinding {
   private static final@Nullable SparseIntArray sViewIds = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final@NonNull LinearLayout mRootLayout;

   static {
      // Slots 1 and 2, the two text views, have no id entry here, so `mapBindings` fills them from
      // the views' binding tags rather than from ids.
      sViewIds.put(R.id.decrement, 3);
      sViewIds.put(R.id.increment, 4);
   }

   public QuantityInputBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 5, null, sViewIds));
   }

   private QuantityInputBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ImageView)bindings[3], (EditText)bindings[1], (ImageView)bindings[4], (TextView)bindings[2]);
      // Removes the binding tags from the tagged views once they are held in fields.
      this.primaryText.setTag(null);
      this.mRootLayout = (LinearLayout)bindings[0];
      this.mRootLayout.setTag(null);
      this.secondaryText.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 means "rebind everything"; it is distinct from bit 1, which `setChecked` sets,
         // and `executeBindings` reacts to either.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean hasPending;
      synchronized(this) {
         hasPending = this.mDirtyFlags != 0L;
      }

      return hasPending;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled;
      // Only variable id 22 is accepted; a value of another type than Boolean throws
      // `ClassCastException`.
      if (22 == variableId) {
         this.setChecked((Boolean)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setChecked(@Nullable Boolean checked) {
      this.mChecked = checked;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(22);
      // Requests an update even if the value is unchanged, so colours are recomputed on every
      // call.
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean checked = this.mChecked;
      // Mask 3 keeps bits 1 and 2. After `invalidateAll` the flags are 2, and 2 & 3 = 2, so
      // colours are set; with no pending change, 0 & 3 = 0 skips all work.
      long changedFlags = dirtyFlags & 3L;
      int primaryColor = 0;
      int secondaryColor;
      if (changedFlags != 0L) {
         // A null `mChecked` unboxes to false, so the default font colour is used.
         boolean isChecked = ViewDataBinding.safeUnbox(checked);
         if (changedFlags != 0L) {
            if (isChecked) {
               dirtyFlags = dirtyFlags | 8L | 32L;
            } else {
               dirtyFlags = dirtyFlags | 4L | 16L;
            }
         }

         // checked state shows gray text, otherwise the default font color
         primaryColor = getColorFromResource(this.primaryText, isChecked ? R.color.stockplus_trade_ks_gray_3 : R.color.stockplus_trade_font_color_000000);
         secondaryColor = getColorFromResource(this.secondaryText, isChecked ? R.color.stockplus_trade_ks_gray_3 : R.color.stockplus_trade_font_color_000000);
      } else {
         secondaryColor = 0;
      }

      // Both text views get colours only when the checked value changed or everything was
      // invalidated, otherwise their current colours stay.
      if ((dirtyFlags & 3L) != 0L) {
         this.primaryText.setTextColor(primaryColor);
         this.secondaryText.setTextColor(secondaryColor);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
