/*
 * Abstract binding for a layout with one WebView, exposed as the public webView field; the 0
 * passed to ViewDataBinding means it observes no local fields.
 */
package o;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final WebView webView;

    protected WebViewLayoutBinding(Object bindingComponent, View view, WebView webView) {
        super(bindingComponent, view, 0);
        this.webView = webView;
    }
}
