/*
 * Shows three agreement documents in WebViews and one checkbox for each. The next button is
 * enabled only while all three are checked. The URLs come from fields of a config object nested in
 * the host activity's result, and each is loaded only if non-empty. Tapping next reports the step
 * complete with a null payload.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.torlavia.trading.R;

public class CertificationStep1AgreeFragment extends CertificationBaseFragment implements CheckBox.OnCheckedChangeListener, View.OnClickListener {
    private View nextLayout;

    private CheckBox checkbox1;
    private CheckBox checkbox2;
    private CheckBox checkbox3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        try {
            View view = layoutInflater.inflate(R.layout.stockplus_trade_fragment_certification_step1_agree, parent, false);

            WebView webView1 = view.findViewById(R.id.fragment_certification_step1_agree_webview_1);
            WebView webView2 = view.findViewById(R.id.fragment_certification_step1_agree_webview_2);
            WebView webView3 = view.findViewById(R.id.fragment_certification_step1_agree_webview_3);

            Object config = hostActivity != null ? hostActivity.result : null;

            // Reads the config object that holds the three document URLs.
            Object getConfig = ((Class) ClassResolver.resolve(10, 4537, (char) 0xcba6)).getField("setDefaultImpl").get(config);

            // Each WebView loads only when its URL is non-null and non-empty; otherwise it stays
            // blank.
            if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("INotificationSideChannel$Default").get(getConfig))) {
                webView1.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("INotificationSideChannel$Default").get(getConfig));
            }
            if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("notify").get(getConfig))) {
                webView2.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("notify").get(getConfig));
            }
            if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("cancelAll").get(getConfig))) {
                webView3.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("cancelAll").get(getConfig));
            }

            checkbox1 = view.findViewById(R.id.fragment_certification_step1_agree_checkbox_1);
            checkbox2 = view.findViewById(R.id.fragment_certification_step1_agree_checkbox_2);
            checkbox3 = view.findViewById(R.id.fragment_certification_step1_agree_checkbox_3);

            // One listener serves all three boxes, so any change re-evaluates the button.
            checkbox1.setOnCheckedChangeListener(this);
            checkbox2.setOnCheckedChangeListener(this);
            checkbox3.setOnCheckedChangeListener(this);

            nextLayout = view.findViewById(R.id.fragment_agree_next_layout);
            nextLayout.setOnClickListener(this);

            // Sets the starting button state from the boxes' current checked state.
            updateNextButton();
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unchecking any box is enough to disable next, so that path skips the full check. Checking a
     * box re-tests all three: checking boxes 1 and 2 keeps next disabled until box 3 is checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            updateNextButton();
        } else {
            nextLayout.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Only nextLayout registers this listener, and the id check limits completion to that
        // view.
        if (view.getId() == R.id.fragment_agree_next_layout) {
            // This step reports no payload, so null is passed.
            stepListener.onStepCompleted(this, null);
        }
    }

    private void updateNextButton() {
        if (checkbox1.isChecked() && checkbox2.isChecked() && checkbox3.isChecked()) {
            nextLayout.setEnabled(true);
        } else {
            nextLayout.setEnabled(false);
        }
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows checked reflection exceptions unchanged, without declaring them.
        throw (T) thrown;
    }

}
