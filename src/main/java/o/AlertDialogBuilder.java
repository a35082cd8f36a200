package o;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.torlavia.trading.R;

import java.util.ArrayList;

/** Starts the master-data (stock) search of the main app for a screen that waits for its result. */
public final class AlertDialogBuilder {
    static final int REQUEST_CODE = 5666;

    /** A screen that takes the search's result in onActivityResult. */
    public interface SearchCallback {
    }

    private AlertDialogBuilder() {
    }

    public static void startSearch(Activity activity, ArrayList<String> keywords, String range, SearchCallback callback) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(activity.getString(R.string.stockplus_trade_gartevik_package_name),
                "com.torlavia.stockplus.view.activity.search.SearchStockForTradingActivity"));
        intent.putExtra("RESULT_CODE_KEY", REQUEST_CODE);
        intent.putExtra("TRADING_APP_KEY", true);
        intent.putStringArrayListExtra("SEARCH_KEYWORDS", keywords);
        intent.putExtra("SEARCH_RANGE", range);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
