/*
 * Data-binding class for the notice web view layout. It looks up the three child views by id,
 * hands them to `NoticeWebViewBinding`, and keeps the root layout. No variables are bound, so
 * rebinding only resets the dirty flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class NoticeWebViewBindingImpl extends NoticeWebViewBinding {
   private static final@Nullable SparseIntArray sViewIds = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final@NonNull LinearLayout mRootLayout;

   static {
      // The slot numbers here decide the `bindings` indices read in the private constructor: 1 is
      // the web view, 2 the checkbox, 3 the close layout.
      sViewIds.put(R.id.activity_stockplus_notice_webview, 1);
      sViewIds.put(R.id.activity_notice_no_more, 2);
      sViewIds.put(R.id.activity_stockplus_notice_close, 3);
   }

   public NoticeWebViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // Four slots: the root at index 0 plus the three mapped ids.
      this(component, view, mapBindings(component, view, 4, null, sViewIds));
   }

   private NoticeWebViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Reorders slots into the superclass order (checkbox, close, web view); the casts fail if
      // the layout's views differ in type.
      super(component, view, (CheckBox)bindings[2], (LinearLayout)bindings[3], (WebView)bindings[1]);
      this.mRootLayout = (LinearLayout)bindings[0];
      this.mRootLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Single dirty bit; any non-zero value makes `hasPendingBindings` true.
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
         // Nothing to bind, so clearing the flag is the whole update.
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      // Reports every variable as handled even though none is stored, so callers never see a
      // failure.
      return true;
   }
}
