/*
 * Requests master-data items for a list of short codes by broadcast to the package named in a
 * string resource, and delivers the reply list to a Callback. loadMasterData stores the activity,
 * callback and tag in static fields and checks a reflectively obtained version number. On newer
 * SDKs it arms a timeout; on older ones it checks availability. It then registers resultReceiver
 * and sends the request. The request ends when resultReceiver or timeoutTask runs. Because all
 * state is static, a second call before the first completes replaces the activity, callback and
 * tag used by both.
 */
package o;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.torlavia.trading.R;
import com.torlavia.trading.util.ContentProviderUtil;

import java.util.ArrayList;
import java.util.List;

public final class MasterDataLoader {
    /**
     * onResult gets the tag given to loadMasterData, or null from the short overload. onFailure
     * covers a timeout, an exception while reading the reply, and an unavailable provider.
     */
    public interface Callback {
        public void onResult(String tag, List<MasterDataItem> list);

        public void onFailure();
    }

    private static Activity activity;

    private static Callback callback;

    /**
     * Handler() binds to the looper of the thread that initialises this class.
     */
    private static Handler handler = new Handler();

    private static String tag;

    /**
     * Runs 5000 ms after a request on newer SDKs unless resultReceiver removes it first. The
     * unregister exception is swallowed because unregisterReceiver throws when the receiver is not
     * registered. Unlike resultReceiver, this leaves callback set.
     */
    private static Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            LoadingIndicator.hide();
            try {
                getActivity().unregisterReceiver(resultReceiver);
            } catch (Exception e) {
            }
            if (callback != null) {
                callback.onFailure();
            }

        }
    };

    /**
     * Any exception during unregister or parsing becomes onFailure. Clearing callback afterwards
     * means a timeoutTask left posted, because unregister threw before removeCallbacks, finds no
     * callback to report to.
     */
    private static BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                getActivity().unregisterReceiver(this);
                handler.removeCallbacks(timeoutTask);
                // The list travels under the "MASTER_DATA_LIST" extra.
                ArrayList<MasterDataItem> itemList = common.IntentParser.getParcelableList(intent, "MASTER_DATA_LIST");
                if (callback != null) {
                    callback.onResult(tag, itemList);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
            callback = null;
            LoadingIndicator.hide();
        }
    };
    private static Activity getActivity() { return activity; }
    /**
     * Same as the four-argument form with a null tag.
     */
    public static void loadMasterData(Activity activity, ArrayList<String> shortenCodeList, Callback callback) {
        loadMasterData(activity, shortenCodeList, null, callback);
    }
    public static void loadMasterData(Activity _activity, ArrayList<String> shortenCodeList, String _tag, Callback _callback) {
        activity = _activity;
        callback = _callback;
        tag = _tag;
        int versionCode;
        try {
            Object[] args = {activity};
            // The integer returned by a static method found by reflection on a class from
            // ReflectionUtil.loadClass; it is compared against 82 below.
            versionCode = (Integer) ((Class<?>) ReflectionUtil.loadClass(19, 7371, '\0'))
                    .getMethod("asBinder", Context.class).invoke(null, args);
        } catch (Throwable e) {
            // Reflective invoke wraps the target's exception in InvocationTargetException. Its
            // cause is rethrown unchanged, otherwise the reflective failure itself is rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        // Below 82, a non-cancelable update dialog is shown whose button leads to the store, and
        // no callback is invoked.
        if (versionCode < 82) {
            LoadingIndicator.hide();
            new android.app.AlertDialog.Builder(activity).setTitle("업데이트 안내").setMessage("투자메이트 앱을 최신버전으로 업데이트 하셔야 합니다.").setPositiveButton("", storeClickListener).setCancelable(false).show();
            return;
        }
        // Above SDK 19 only the timeout is armed. On 19 and below, an availability check runs
        // instead and no timeout is posted.
        if (Build.VERSION.SDK_INT > 19) {
            handler.postDelayed(timeoutTask, 5000);
        } else {
            String checkContentProviderPackageName = activity.getString(R.string.stockplus_trade_gartevik_package_name);

            boolean available;
            try {
                Object[] args = {activity, checkContentProviderPackageName};
                available = (Boolean) ((Class<?>) ReflectionUtil.loadClass(19, 7371, '\0'))
                        .getMethod("INotificationSideChannel", Context.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // When unavailable, ContentProviderUtil handles it with exceptions ignored, failure is
            // reported, and no broadcast is sent.
            if (!available) {
                LoadingIndicator.hide();
                try {
                    ContentProviderUtil.handleUnavailable(MasterDataLoader.activity, null);
                } catch (Exception e) {
                }
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }
        }

        // Registered before sending, so a reply cannot arrive before the receiver exists.
        activity.registerReceiver(resultReceiver, new IntentFilter("com.torlavia.trading.RECEIVE_MASTER_DATA_LIST"));

        Intent intent = new Intent("com.torlavia.trading.GET_MASTER_DATA_LIST");
        // setPackage limits delivery to that one package.
        intent.setPackage(activity.getString(R.string.stockplus_trade_gartevik_package_name));
        intent.putStringArrayListExtra("TRADING_SHORTEN_CODE_LIST", shortenCodeList);
        activity.sendBroadcast(intent);
    }

    /**
     * Tries the market scheme first and falls back to the web URL when no activity handles it.
     * Either way the activity is finished afterwards.
     */
    private static DialogInterface.OnClickListener storeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_market_scheme), activity.getString(R.string.stockplus_trade_gartevik_package_name))));
                activity.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_play_web_scheme), activity.getString(R.string.stockplus_trade_gartevik_package_name))));
                activity.startActivity(intent);
            }
            activity.finish();
        }
    };

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
