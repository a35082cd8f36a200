/*
 * Shows a cancelable dialog filling the screen with a transparent background and a data-bound
 * layout whose WebView loads the given URL. onCreate builds the binding, sets the title text,
 * enables JavaScript and DOM storage, and exposes a JsBridge whose listener is a DialogJsListener
 * holding this dialog. Through that bridge the page can change the title or close the dialog.
 */
package o

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.ExternalLinkWebViewClient as PopupWebViewClient
import com.torlavia.trading.R

/**
 * 전체화면 웹뷰를 제공하는 다이얼로그
 */
class FullscreenWebDialog(context: Context,
                          private val url: String,
                          private val title: String?) : Dialog(context) {


    private val jsListener: JsBridge.Listener = DialogJsListener(this)
    /**
     * Assigned in onCreate. DialogJsListener reads it, so a bridge call made before onCreate would
     * fail.
     */
    internal lateinit var binding: WebviewFullscreenPopupBinding


    override fun show() {
        super.show()

        // Dialog 너비 full로 설정
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 배경 투명하게
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 바인딩
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stockplus_trade_dialog_webview_fullscreen_popup, null, false)

        setContentView(binding.root)
        // Outside taps do not close it, but the back key does.
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        // 데이터 바인딩
        binding
            .setDescription(title)

        // content 설정
        binding.dialogWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.dialogWebview.settings.domStorageEnabled = true
        binding.dialogWebview.settings.javaScriptEnabled = true
        binding.dialogWebview.webViewClient = PopupWebViewClient(context)

        // 자바스크립트 인터페이스 등록
        val jsInterface = JsBridge()
        jsInterface.listener = jsListener
        // The page reaches the bridge under the global name "StockPlusTrade".
        binding.dialogWebview.addJavascriptInterface(jsInterface, "StockPlusTrade")

        // Cache and history are cleared before loading, so the page is fetched fresh.
        binding.dialogWebview.clearCache(true)
        binding.dialogWebview.webChromeClient = DialogChromeClient()
        binding.dialogWebview.clearHistory()

        binding.dialogWebview.loadUrl(url)
    }
}
