package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_notice, which binds no variables. */
public final class ActivityNoticeBinding extends StaticLayoutBinding {
    public ActivityNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
