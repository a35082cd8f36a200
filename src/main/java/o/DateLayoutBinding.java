package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the common date layout: month and week buttons, begin and end dates. */
public abstract class DateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView commonDateLayoutBtnMonth;
    @NonNull
    public final TextView commonDateLayoutBtnWeek;
    @NonNull
    public final TextView commonDateLayoutEditBeginDate;
    @NonNull
    public final TextView commonDateLayoutEditEndDate;

    protected DateLayoutBinding(Object component, View root, TextView btnMonth, TextView btnWeek,
            TextView editBeginDate, TextView editEndDate) {
        super(component, root, 0);
        this.commonDateLayoutBtnMonth = btnMonth;
        this.commonDateLayoutBtnWeek = btnWeek;
        this.commonDateLayoutEditBeginDate = editBeginDate;
        this.commonDateLayoutEditEndDate = editEndDate;
    }
}
