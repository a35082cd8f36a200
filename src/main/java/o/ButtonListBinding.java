package o;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of a list with cancel and modify buttons; the list shows the bound adapter. */
public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final Button cancel;
    @NonNull
    public final Button modify;
    @NonNull
    public final ListView list;
    @Bindable
    protected ListItemAdapter adapter;

    protected ButtonListBinding(Object component, View root, Button cancel, Button modify, ListView list) {
        super(component, root, 0);
        this.cancel = cancel;
        this.modify = modify;
        this.list = list;
    }

    public abstract void setAdapter(@Nullable ListItemAdapter adapter);
}
