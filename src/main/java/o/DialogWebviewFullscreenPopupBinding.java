package o;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/** Binding of stockplus_trade_dialog_webview_fullscreen_popup: the description line (binding_1) and the web view. */
public final class DialogWebviewFullscreenPopupBinding extends WebviewFullscreenPopupBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private boolean dirty = true;

    static {
        VIEW_IDS.put(R.id.dialog_webview, 2);
    }

    public DialogWebviewFullscreenPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private DialogWebviewFullscreenPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (WebView) bindings[2]);
        descriptionView.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        descriptionView.setText(description);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
