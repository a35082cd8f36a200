package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_ustock_agreement_notice, which binds no variables. */
public final class ActivityUstockAgreementNoticeBinding extends StaticLayoutBinding {
    public ActivityUstockAgreementNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
