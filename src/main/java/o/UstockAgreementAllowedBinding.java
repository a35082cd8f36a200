package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of stockplus_trade_activity_ustock_agreement_allowed: the agreement page and its cancel button. */
public abstract class UstockAgreementAllowedBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final Button cancelButton;

    protected UstockAgreementAllowedBinding(Object component, View root, int localFieldCount, WebView webView,
            Button cancelButton) {
        super(component, root, localFieldCount);
        this.webView = webView;
        this.cancelButton = cancelButton;
    }
}
