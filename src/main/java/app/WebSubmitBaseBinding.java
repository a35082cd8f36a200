/*
 * Abstract base exposing a submit button and a WebView. WebSubmitStyleBinding in this document
 * supplies both after mapping its layout, and the 0 passed up means no local fields are observed.
 */
package app;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as WebSubmitBinding, but this is a separate type, so a binding of one kind cannot be
 * used where the other is expected.
 */
public abstract class WebSubmitBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final WebView webView;

    protected WebSubmitBaseBinding(Object _bindingComponent, View _root, Button submitButton, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.webView = webView;
    }
}
