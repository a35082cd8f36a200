/*
 * Binds a title string and a value string to two text views. setTitle and setValue store the
 * string, set a dirty bit and request a rebind, and executeBindings later copies whichever strings
 * are dirty into their views. setVariable routes variable id 40 to the value and id 30 to the
 * title.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OrderCancelBinding extends TitleValueBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout cancelLayout;


    @androidx.annotation.NonNull
    private final TextView cancelText;
    // bit 0: value, bit 1: title, bit 2: full rebind
    private long dirtyFlags = -1L;

    public OrderCancelBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With no id map, the three slots hold the root in slot 0, the value text in slot 1 and
        // the title text in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (androidx.databinding.ViewDataBinding.IncludedLayouts)null, (android.util.SparseIntArray)null));
    }
    private OrderCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[2]);
        this.cancelLayout = (ConstraintLayout) bindings[0];
        this.cancelLayout.setTag((Object)null);
        this.cancelText = (TextView) bindings[1];
        this.cancelText.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this){
         // Sets only the full-rebind bit (4). Both masks in executeBindings (5 and 6) include that
         // bit, so both views are refreshed.
         this.dirtyFlags=4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
         return this.dirtyFlags!=0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns the variable was not taken. A non-String
        // passed under id 40 or 30 throws ClassCastException.
        if (40==variableId) {
            this.setValue((java.lang.String) variable);
        }
        else if (30==variableId) {
            this.setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setValue(@androidx.annotation.Nullable String Value) {
        this.value = Value;
        synchronized (this){
         // OR-ing keeps bits from earlier calls that have not been executed yet. For example,
         // setTitle followed by setValue before a rebind leaves 3, and both views update.
         this.dirtyFlags|=1L;
        }
        // Uses the same id, 40, that setVariable routes to this setter.
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@androidx.annotation.Nullable String Title) {
        this.title = Title;
        synchronized (this){
         this.dirtyFlags|=2L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this){
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags=0L;
        }
        // The fields are read after the lock is released. A setter that runs in between sets its
        // bit again and requests another rebind, so its change is not lost.
        java.lang.String value = this.value;
        java.lang.String title = this.title;
        // Mask 5 is the value bit (1) plus the full bit (4). After setTitle alone (flags 2) this
        // step is skipped, and after invalidateAll (flags 4) it runs.
        if ((5L & dirtyFlags)!=0L) {
            TextViewBindingAdapter.setText(this.cancelText,value);
        }
        if ((6L & dirtyFlags)!=0L) {
            TextViewBindingAdapter.setText(this.titleView,title);
        }
    }
}
