package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the common date layout: month and week tabs, begin and end dates. The dates it shows
 * are the ones a period request sends.
 */
public abstract class DateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView monthTab;
    @NonNull
    public final TextView weekTab;
    @NonNull
    public final TextView startDateButton;
    @NonNull
    public final TextView endDateButton;

    protected DateLayoutBinding(Object component, View root, TextView btnMonth, TextView btnWeek,
            TextView editBeginDate, TextView editEndDate) {
        super(component, root, 0);
        this.monthTab = btnMonth;
        this.weekTab = btnWeek;
        this.startDateButton = editBeginDate;
        this.endDateButton = editEndDate;
    }

    public void setStartDateText(String text) {
        startDateButton.setText(text);
    }

    public void setEndDateText(String text) {
        endDateButton.setText(text);
    }

    public String getStartDate() {
        return startDateButton.getText().toString();
    }

    public String getEndDate() {
        return endDateButton.getText().toString();
    }
}
