package o;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of the reserved-order screen: the list, the filter switch and the cancel button. */
public abstract class ReservationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView reservationCancel;
    @NonNull
    public final ListView reservationList;
    @NonNull
    public final Switch reservationSwitch;
    @Bindable
    protected ReservationOrderAdapter mAdapter;

    protected ReservationLayoutBinding(Object bindingComponent, View root, TextView reservationCancel, ListView reservationList,
            Switch reservationSwitch) {
        super(bindingComponent, root, 0);
        this.reservationCancel = reservationCancel;
        this.reservationList = reservationList;
        this.reservationSwitch = reservationSwitch;
    }

    public abstract void setAdapter(@Nullable ReservationOrderAdapter adapter);
}
