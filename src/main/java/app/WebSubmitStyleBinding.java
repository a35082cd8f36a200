/*
 * Binds the styled web-submit layout, which has no variables: it maps the WebView and submit
 * button for WebSubmitBaseBinding and then runs one empty binding pass, and afterwards only
 * toggles a single dirty flag.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class WebSubmitStyleBinding extends WebSubmitBaseBinding {

    /**
     * The WebView goes into slot 1 and the submit button into slot 2, both found by id, while slot
     * 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.torlavia.trading.R.id.webview, 1);
        sViewIds.put(com.torlavia.trading.R.id.submit, 2);
    }

    public WebSubmitStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, null, sViewIds));
    }

    private WebSubmitStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 2 and the WebView in slot 1 are passed in the base constructor's
        // order, button first.
        super(bindingComponent, root, ((Button) bindings[2]), ((WebView) bindings[1]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Initialized before the constructor body runs, then overwritten with 1 by invalidateAll.
     */
    private long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        // Bit 1 only records that the single empty pass has not yet run.
        synchronized (this) {
            mDirtyFlags = 1;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to evaluate, the pass only clears the flag so that hasPendingBindings
        // becomes false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
