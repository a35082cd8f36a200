package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the agree buttons: certification and agree. */
public abstract class AgreeButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCertification;
    @NonNull
    public final TextView btnUstockAgree;

    protected AgreeButtonsBinding(Object component, View root, TextView btnCertification, TextView btnUstockAgree) {
        super(component, root, 0);
        this.btnCertification = btnCertification;
        this.btnUstockAgree = btnUstockAgree;
    }
}
