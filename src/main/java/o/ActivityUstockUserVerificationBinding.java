package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_ustock_user_verification, which binds no variables. */
public final class ActivityUstockUserVerificationBinding extends StaticLayoutBinding {
    public ActivityUstockUserVerificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
