/*
 * Data-binding holder for a view showing a message in a TextView and a WebView. A generated
 * subclass implements setMessage and keeps the bindable message field.
 */
package app;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageWebViewBinding extends ViewDataBinding {
    @Bindable
    protected String message;
    @NonNull
    public final TextView textView;
    @NonNull
    public final WebView webView;

    protected MessageWebViewBinding(Object bindingComponent, View view, TextView textView, WebView webView) {
        // The 0 means this binding tracks no local observable fields.
        super(bindingComponent, view, 0);
        this.textView = textView;
        this.webView = webView;
    }

    public abstract void setMessage(@Nullable String message);
}
