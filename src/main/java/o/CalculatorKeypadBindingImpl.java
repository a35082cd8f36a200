/*
 * Data-binding class for a calculator keypad of twenty buttons. The constructor uses `sViewIds` to
 * collect the views into a slot array, then passes them to the superclass in a fixed order. The
 * class has no variables, so binding work only clears the dirty flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class CalculatorKeypadBindingImpl extends CalculatorKeypadBinding {
   /**
    * Maps each button's layout id to its slot in the bindings array; slot 0 is the root and is
    * filled without an id entry.
    */
   private static final@Nullable SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Starts as -1 (all bits set) so bindings count as pending until the constructor's
    * `invalidateAll` resets it to 1.
    */
   private long mDirtyFlags = -1L;
   private final@NonNull LinearLayout mRootLayout;

   static {
      sViewIds.put(R.id.btn_cal_grey_1, 1);
      sViewIds.put(R.id.btn_cal_grey_2, 2);
      sViewIds.put(R.id.btn_cal_grey_3, 3);
      sViewIds.put(R.id.btn_cal_grey_4, 4);
      sViewIds.put(R.id.btn_cal_1, 5);
      sViewIds.put(R.id.btn_cal_2, 6);
      sViewIds.put(R.id.btn_cal_3, 7);
      sViewIds.put(R.id.btn_cal_grey_5, 8);
      sViewIds.put(R.id.btn_cal_4, 9);
      sViewIds.put(R.id.btn_cal_5, 10);
      sViewIds.put(R.id.btn_cal_6, 11);
      sViewIds.put(R.id.btn_cal_grey_6, 12);
      sViewIds.put(R.id.btn_cal_7, 13);
      sViewIds.put(R.id.btn_cal_8, 14);
      sViewIds.put(R.id.btn_cal_9, 15);
      sViewIds.put(R.id.btn_cal_grey_7, 16);
      sViewIds.put(R.id.btn_cal_c, 17);
      sViewIds.put(R.id.btn_cal_0, 18);
      sViewIds.put(R.id.btn_cal_back, 19);
      sViewIds.put(R.id.btn_cal_grey_8, 20);
   }

   public CalculatorKeypadBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // Asks for 21 slots: the root in slot 0 plus the twenty ids numbered 1 to 20 above.
      this(component, view, mapBindings(component, view, 21, null, sViewIds));
   }

   private CalculatorKeypadBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Arguments follow the superclass parameter order, not slot order; for example, the first is
      // slot 18 (`btn_cal_0`). Slot 19 is cast to `ImageButton`, so its view must be one in the
      // layout.
      super(component, view, (Button)bindings[18], (Button)bindings[5], (Button)bindings[6], (Button)bindings[7], (Button)bindings[9], (Button)bindings[10], (Button)bindings[11], (Button)bindings[13], (Button)bindings[14], (Button)bindings[15], (ImageButton)bindings[19], (Button)bindings[17], (Button)bindings[1], (Button)bindings[2], (Button)bindings[3], (Button)bindings[4], (Button)bindings[8], (Button)bindings[12], (Button)bindings[16], (Button)bindings[20]);
      this.mRootLayout = (LinearLayout)bindings[0];
      // Clears the root's binding tag now that its view is held in a field.
      this.mRootLayout.setTag(null);
      this.setRootTag(view);
      // Sets the dirty flag and requests a rebind, so the first frame runs `executeBindings` once.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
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
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so executing only marks the binding clean; `hasPendingBindings` then
         // returns false.
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      return true;
   }
}
