package o;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a popup's cancel and OK buttons. */
public abstract class DialogPopupBindingBase extends ViewDataBinding {
    @NonNull
    public final Button popupCancel;
    @NonNull
    public final Button popupOk;

    protected DialogPopupBindingBase(Object component, View root, Button popupCancel, Button popupOk) {
        super(component, root, 0);
        this.popupCancel = popupCancel;
        this.popupOk = popupOk;
    }
}
