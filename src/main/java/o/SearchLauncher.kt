/*
 * Opens a stock search screen in another app for a result. When a firm is given and the installed
 * app's version code meets the minimum, it opens a search URI. Otherwise it shows a loading
 * indicator for three seconds and launches that app's search activity by explicit component. Both
 * paths use the same request code. Any Exception ends in an update dialog.
 */
package o

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.util.search.Search
import kotlin.jvm.JvmStatic

class SearchLauncher {
    companion object {


        // 종목명 앱 검색 최소 요구 버전
        private const val minVersion: Int = 583
        private const val resultCodeKey: String = "RESULT_CODE_KEY"
        /**
         * Request code for both launch paths, also sent under RESULT_CODE_KEY so the target
         * activity receives it as an extra.
         */
        private const val requestCode: Int = 5666
        private const val titleNameKey: String = "TITLE_NAME_KEY"
        private const val tradingAppKey: String = "TRADING_APP_KEY"
        /**
         * 메인앱의 종목 검색 화면을 연다.
         * 파라미터가 없거나 메인앱 버전이 낮으면 기존 검색 화면으로 이동한다.
         */
        @JvmStatic
        fun start(activity: Activity, param: SecurityFirmManager.Firm?) {
            try {
                param?.let {
                    val context: Context = activity
                    val packageName = activity.getString(R.string.stockplus_trade_gartevik_package_name)
                    // 설치된 메인앱의 버전 코드 조회
                    val dstVersionCode: Int = try {
                        (ClassResolver.resolve(19, 7371, '\u0000') as Class<*>)
                            .getMethod("notify", Context::class.java, String::class.java)
                            .invoke(null, context, packageName) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflective invocation wrapper so the outer handler sees the
                        // underlying failure.
                        throw e.cause ?: e
                    }
                    // Example: a version code of 583 takes the URI path, while 582 falls through
                    // to the explicit launch below.
                    if (dstVersionCode >= minVersion) {
                        // With useMarketList the URI comes from the firm's market list string;
                        // otherwise it is the fixed trading search base URL plus path.
                        val searchUri = if (it.useMarketList) {
                            Uri.parse(Search.build(Search.marketSearch, it.searchMaketListString))
                        } else {
                            val search = Search.tradingSearch
                            Uri.parse(search.baseUrl + search.path)
                        }
                        val searchIntent = Intent(Intent.ACTION_VIEW, searchUri)
                        activity.startActivityForResult(searchIntent, requestCode)
                        // Returning here skips the loading indicator and the explicit launch.
                        return
                    }
                }

                // Reached when param is null or the version code is below the minimum.
                val flagHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                val pref: LoadingIndicator = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancelAll").invoke(flagHolder) as LoadingIndicator
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pref.isShowing = true;

                // Clearing any pending hide first keeps one hide per indicator, due 3000 ms after
                // the latest call.
                pref.handler.removeCallbacks(pref.hideRunnable)
                pref.handler.postDelayed(pref.hideRunnable, 3000L)


                // A failed launch here is logged and rethrown, so the update dialog appears for
                // it.
                try {
                    var packageName = activity.getString(R.string.stockplus_trade_gartevik_package_name)
                    var className = "com.torlavia.stockplus.view.activity.search.SearchStockForTradingActivity"
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.setComponent(ComponentName(packageName, className))
                    intent.putExtra(resultCodeKey, requestCode)
                    intent.putExtra(titleNameKey, activity.getString(R.string.stockplus_trade_main_activity_actionbar_button_search))
                    intent.putExtra(tradingAppKey, true)
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            } catch (e : Exception) {
                // Catches an Exception from the version lookup, either launch, or the indicator
                // setup, and shows the update prompt instead of propagating it.
                ConfirmDialog(
                    activity,
                    "업데이트",
                    "메인앱 업데이트 해주세요."
                ).show()
            }
        }
    }
}
