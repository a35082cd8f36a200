/*
 * Abstract data-binding base for a layout with a ListView and a TextView, both published as final
 * fields set once by the constructor. It also carries one bindable ListPanelModel variable:
 * getCurrent only returns the stored field, and storing a new value and rebinding are left to the
 * subclass's setCurrent.
 */
package app;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final ListView list;
    @NonNull
    public final TextView label;
    @Bindable
    protected ListPanelModel mCurrent;

    protected ListPanelBinding(Object object, View view, ListView listView, TextView textView) {
        super(object, view, 0);
        this.list = listView;
        this.label = textView;
    }

    @Nullable
    public final ListPanelModel getCurrent() {
        return this.mCurrent;
    }

    public abstract void setCurrent(@Nullable ListPanelModel current);
}
