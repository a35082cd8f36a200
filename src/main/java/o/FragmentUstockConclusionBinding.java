package o;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ConclusionAdapter;

/**
 * Binding of stockplus_trade_fragment_ustock_conclusion: the period bar (week and month tabs, start
 * and end date buttons), the fills list and the more button.
 */
public final class FragmentUstockConclusionBinding extends StaticLayoutBinding {
    public final Period period;
    public final ListView list;
    public final View moreButton;
    private ConclusionAdapter adapter;

    public FragmentUstockConclusionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.period = new Period(root);
        this.list = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_list);
        this.moreButton = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_more);
    }

    public ConclusionAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ConclusionAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    /** The period bar: the dates it shows are the ones the fills request sends. */
    public static final class Period {
        public final View weekTab;
        public final View monthTab;
        public final TextView startDateButton;
        public final TextView endDateButton;

        Period(View root) {
            weekTab = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_period_week);
            monthTab = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_period_month);
            startDateButton = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_period_start);
            endDateButton = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_period_end);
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
}
