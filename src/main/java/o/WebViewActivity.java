package o;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.R;

/**
 * A page in a web view. The page's script sets the titles of the two menu items (TitleRunnable) and
 * gets its data loaded into the view (WebViewConsumer, WebViewLoadRunnable). The names of the extras
 * that TradeLinkActivity starts it with are hidden, so it reads none of them.
 */
public class WebViewActivity extends AppCompatActivity {
    private WebViewLayoutBinding binding;
    private String firstMenuValue;
    private String secondMenuValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.stockplus_trade_activity_webview);
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (firstMenuValue != null) {
            menu.add(Menu.NONE, 1, 1, firstMenuValue);
        }
        if (secondMenuValue != null) {
            menu.add(Menu.NONE, 2, 2, secondMenuValue);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** The page's script bridge: its answers go back to the page in this activity's web view. */
    public final class ScriptBridge {
        public final WebViewActivity delegate = WebViewActivity.this;
    }

    public static WebViewLayoutBinding getBinding(WebViewActivity activity) {
        return activity.binding;
    }

    public static void setFirstMenuValue(WebViewActivity activity, String value) {
        activity.firstMenuValue = value;
    }

    public static void setSecondMenuValue(WebViewActivity activity, String value) {
        activity.secondMenuValue = value;
    }
}
