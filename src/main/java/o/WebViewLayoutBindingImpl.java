/*
 * Binds the web view layout: mapBindings resolves two slots, the root LinearLayout at 0 and the
 * WebView at 1, and the WebView goes to the superclass. With no observed fields or includes, its
 * only state is mDirtyFlags, set to 2 by invalidateAll and cleared by executeBindings, which
 * updates no views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class WebViewLayoutBindingImpl extends WebViewLayoutBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.torlavia.trading.R.id.webview, 1);
    }

    @androidx.annotation.NonNull
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public WebViewLayoutBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // No includes are passed, so no nested binding has to be invalidated, checked or executed
        // alongside this one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WebViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((WebView) bindings[1]));

        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed and no change can need a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 19 is reported as set; any other id returns false, so the caller learns this
        // layout does not declare it.
        if (19 == variableId) {
            // accepted, but nothing in this layout is bound to it
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole bind step, which makes hasPendingBindings false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
