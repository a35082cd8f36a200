package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_auth_phone_number, which binds no variables. */
public final class ActivityAuthPhoneNumberBinding extends StaticLayoutBinding {
    public ActivityAuthPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
