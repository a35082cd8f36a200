/*
 * Declares the typed base for a trade-order layout binding: it holds four views and the two
 * bindable values a generated subclass fills in. The subclass implements both setters to store the
 * value and schedule a rebind.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TradeOrderBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout mLayoutFirst;
   @NonNull
   public final LinearLayout mLayoutSecond;
   @NonNull
   public final LinearLayout mLayoutThird;
   @NonNull
   public final TextView mTextSummary;
   @Bindable
   protected Boolean mIsBuy;
   @Bindable
   protected String mText;

   protected TradeOrderBinding(Object bindingComponent, View root, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, TextView textSummary) {
      // The final 0 registers no observable local fields with ViewDataBinding.
      super(bindingComponent, root, 0);
      this.mLayoutFirst = layoutFirst;
      this.mLayoutSecond = layoutSecond;
      this.mLayoutThird = layoutThird;
      this.mTextSummary = textSummary;
   }

   /**
    * Implementations are expected to store into mIsBuy and request a rebind; they decide how a
    * null value is displayed.
    */
   public abstract void setIsBuy(@Nullable Boolean isBuy);

   public abstract void setText(@Nullable String text);
}
