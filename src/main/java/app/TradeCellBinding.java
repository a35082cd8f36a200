/*
 * Binds one reserved-order row: a buy/sell flag and an order object are pushed into the row's text
 * views. The setters store the value, mark a dirty bit under the instance lock and request a
 * rebind, and executeBindings later applies only the parts whose bits are set. The order's values
 * are read reflectively from a class obtained through ClassResolver. Bit 1 tracks the buy flag,
 * bit 2 the order, and bit 4 stands for "everything". Masks 5 and 6 therefore pick up a full
 * invalidation as well as each variable's own change.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlavia.trading.R;

public final class TradeCellBinding extends o.ReservationOrderBinding {
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Written and read only inside synchronized(this), so setters on other threads and
    * executeBindings never lose a bit.
    */
   private long mDirtyFlags;
   @NonNull
   private final LinearLayout mRowLayout;
   @NonNull
   private final TextView mTextOption;
   @NonNull
   private final TextView mTextPrice;
   @NonNull
   private final TextView mTextQuantity;
   @NonNull
   private final TextView mTextState;
   @NonNull
   private final TextView mTextTime;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.checkbox_layout, 7);
      sViewsWithIds.put(R.id.checkbox, 8);
      sViewsWithIds.put(R.id.text_order_time, 9);
      sViewsWithIds.put(R.id.text_order_option, 10);
      sViewsWithIds.put(R.id.text_order_price, 11);
      sViewsWithIds.put(R.id.text_exchage_price, 12);
      sViewsWithIds.put(R.id.text_order_state, 13);
   }

   public TradeCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array is sized 14 to cover slots 0 to 13: the tagged views plus the seven id-mapped
      // views above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
   }

   private TradeCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is handed to the superclass as the title view, which later receives the buy/sell
      // title and color.
      super(bindingComponent, root, (CheckBox)bindings[8], (FrameLayout)bindings[7], (TextView)bindings[12], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[13], (TextView)bindings[9], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mRowLayout = (LinearLayout)bindings[0];
      this.mRowLayout.setTag((Object)null);
      this.mTextTime = (TextView)bindings[2];
      this.mTextTime.setTag((Object)null);
      this.mTextOption = (TextView)bindings[3];
      this.mTextOption.setTag((Object)null);
      this.mTextPrice = (TextView)bindings[4];
      this.mTextPrice.setTag((Object)null);
      this.mTextQuantity = (TextView)bindings[5];
      this.mTextQuantity.setTag((Object)null);
      this.mTextState = (TextView)bindings[6];
      this.mTextState.setTag((Object)null);
      this.mTextTitle.setTag((Object)null);
      // The tags of the bound views are cleared so that mapBindings-style tag lookups do not treat
      // them as unbound layout markers.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Value 4 falls inside both mask 5 and mask 6, so the next pass rewrites the title and
         // every order field.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // The ids 20 and 31 are the same ones the setters pass to notifyPropertyChanged. Any other
      // id returns false to tell the caller the variable was not applied.
      if(20 == variableId) {
         this.setIsBuy((Boolean)variable);
      } else {
         if(31 != variableId) {
            handled = false;
         } else {
            this.setOrder(variable);
         }
      }

      return handled;
   }

   @Override
   public final void setIsBuy(@Nullable Boolean isBuy) {
      this.mIsBuy = isBuy;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(20);
      super.requestRebind();
   }

   @Override
   public final void setOrder(@Nullable Object order) {
      this.mOrder = order;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      try {
         long dirtyFlags;
         synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during
            // binding then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
         }

         Boolean isBuy = this.mIsBuy;
         Object order = this.mOrder;
         long isBuyDirty = dirtyFlags & 5L;
         CharSequence text = null;
         int titleColor;
         String title;
         if(isBuyDirty != 0L) {
            // A null flag unboxes to false, so a missing value shows the sell color and sell
            // title.
            boolean buy = ViewDataBinding.safeUnbox(isBuy);
            if(isBuyDirty != 0L) {
               long flags;
               long branchFlags;
               if(buy) {
                  flags = dirtyFlags | 0x10L;
                  branchFlags = 64L;
               } else {
                  flags = dirtyFlags | 8L;
                  branchFlags = 32L;
               }
               dirtyFlags = flags | branchFlags;
            }
            // Both title and color are chosen from the same flag. For example, isBuy = true picks
            // the buy-button color.
            titleColor = getColorFromResource(this.mTextTitle, buy ? R.color.stockplus_trade_background_color_buy_btn : R.color.stockplus_trade_background_color_sell_btn);
            title = buy ? "\uc608\uc57d\ub9e4\uc218" : "\uc608\uc57d\ub9e4\ub3c4";
         } else {
            title = null;
            titleColor = 0;
         }

         long orderDirty = 6L & dirtyFlags;
         CharSequence stateText;
         String numberText;
         CharSequence optionText;
         if(orderDirty != 0L) {
            long number;
            Object detail;
            CharSequence orderTime;
            // With a null order, the number becomes 0 and is displayed as "0", while the other
            // fields become null.
            if(order != null) {
               // The order's class is resolved at runtime; its members are read by name.
               try {
                  number = (Long)((Class)ClassResolver.resolve(28, 1905, '\0')).getMethod("asInterface", null).invoke(order, null);
               } catch (Throwable e) {
                  // A reflective call wraps failures thrown by the invoked method. The underlying
                  // cause is rethrown when there is one; otherwise the lookup error itself is
                  // rethrown.
                  Throwable cause = e.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               try {
                  detail = ((Class)ClassResolver.resolve(28, 1905, '\0')).getMethod("asBinder", null).invoke(order, null);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               try {
                  orderTime = (CharSequence)((Class)ClassResolver.resolve(28, 1905, '\0')).getMethod("INotificationSideChannel", null).invoke(order, null);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               try {
                  stateText = (CharSequence)((Class)ClassResolver.resolve(28, 1905, '\0')).getMethod("cancel", null).invoke(order, null);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            } else {
               detail = null;
               orderTime = null;
               stateText = null;
               number = 0L;
            }
            // The same numberText later fills both the price view and the quantity view.
            numberText = String.valueOf(number);
            if(detail != null) {
               // The option text is a field read from the detail object. It stays null when the
               // order has no detail.
               text = (CharSequence)((Class)ClassResolver.resolve(16, 2245, '\0')).getField("INotificationSideChannel").get(detail);
            }
            // The variable text is reused here: its field value moves to optionText, and text then
            // carries the order time for the time view.
            optionText = text;
            text = orderTime;
         } else {
            optionText = null;
            stateText = null;
            numberText = null;
         }

         if(orderDirty != 0L) {
            TextViewBindingAdapter.setText(this.mTextTime, text);
            TextViewBindingAdapter.setText(this.mTextOption, optionText);
            TextViewBindingAdapter.setText(this.mTextPrice, numberText);
            TextViewBindingAdapter.setText(this.mTextQuantity, numberText);
            TextViewBindingAdapter.setText(this.mTextState, stateText);
         }

         // The title is refreshed only when bit 1 or bit 4 was set. Title and color are therefore
         // never applied from a stale null computed for an order-only change.
         if((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mTextTitle, title);
            this.mTextTitle.setTextColor(titleColor);
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the reflective calls leave through rethrow without being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field-change notification never triggers a
      // rebind.
      return false;
   }

   /**
    * The unchecked cast lets any Throwable, checked or not, escape a method that declares none.
    * The RuntimeException return type lets callers write "throw rethrow(...)" so that the compiler
    * treats the statement as terminal.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
