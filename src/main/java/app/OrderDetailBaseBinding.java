package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The order detail's radio group (buy, sell, modify/cancel) over its three panels. */
public abstract class OrderDetailBaseBinding extends ViewDataBinding {
    protected OrderDetailBaseBinding(Object component, View root) {
        super(component, root, 0);
    }
}
