package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of the fullscreen web dialog: its title line and its web view. */
public abstract class WebviewFullscreenPopupBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public final WebView dialogWebview;

    @Bindable
    protected String description;

    protected WebviewFullscreenPopupBinding(Object bindingComponent, View root, TextView descriptionView, WebView dialogWebview) {
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.dialogWebview = dialogWebview;
    }

    public abstract void setDescription(String description);

    public String getDescription() {
        return description;
    }
}
