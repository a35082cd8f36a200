/*
 * Inflates the do-not-agree certification layout and returns it without binding or wiring any
 * views. The class implements click handling, but its onClick ignores every click.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torlavia.trading.R;

public class DoNotAgreeFragment extends BaseTradeFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stockplus_trade_fragment_certification_do_not_agree,
                container, false);

        return view;
    }

    @Override
    public void onClick(View view) {
    }
}
