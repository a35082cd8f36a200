package app;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the foreign-stock terms page (stockplus_trade_activity_ustock_agreement_notice): the page and its agree button. */
public abstract class AgreementNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final WebView webView;

    protected AgreementNoticeBinding(Object bindingComponent, View root, TextView confirmButton, WebView webView) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.webView = webView;
    }
}
