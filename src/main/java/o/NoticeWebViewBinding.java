/*
 * Abstract data-binding base for a notice screen. It holds a checkbox, a close area and a web view
 * that a subclass supplies, and it declares no bindable variables.
 */
package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeWebViewBinding extends ViewDataBinding {
   @NonNull
   public final CheckBox noMoreCheckBox;
   @NonNull
   public final LinearLayout closeButton;
   @NonNull
   public final WebView webView;

   protected NoticeWebViewBinding(Object component, View root, CheckBox noMoreCheckBox, LinearLayout closeButton, WebView webView) {
      // Zero observed local fields: nothing in this binding triggers rebinding through field
      // changes.
      super(component, root, 0);
      this.noMoreCheckBox = noMoreCheckBox;
      this.closeButton = closeButton;
      this.webView = webView;
   }
}
