/*
 * Receives calls from the web page's JavaScript bridge and acts on the FullscreenWebDialog it was
 * built with: closing it, setting its bound description text, or opening a link outside the
 * WebView. Payloads are JSON objects. For a link, a string member is passed to openLink, which
 * picks an intent by URL scheme, and a true "close" member then dismisses the dialog. The other
 * member keys come from decodeChars, a companion helper that rebuilds a string pair by pair
 * through CharTable lookups. The remaining listener callbacks have empty bodies.
 */
package o

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.google.gson.JsonElement as JsonValue
import o.CharGrid as CharTable

/**
 * 다이얼로그 자바스크립트 리스너
 */
class DialogJsListener(private val dialog: FullscreenWebDialog): JsBridge.Listener {


    override fun dismissDialog() {
        dialog.dismiss()
    }

    override fun setTitleFrom(data: JsonValue?) {
        data?.let {
            // The key is built at call time and interned. A missing member or a non-string value
            // leaves the title unchanged.
            it.asJsonObject[decodeChars(4.toByte(), 5, charArrayOf()).intern()]?.apply {
                asString?.let { t ->
                    dialog.binding
                        .setDescription(t)
                }
            }
        }
    }

    override fun handleLink(data: JsonValue?) {
        // A null payload does nothing. Otherwise the link is opened before any dismissal, so the
        // dialog's context is still usable for startActivity.
        if (data == null) return

        data.asJsonObject[decodeChars(14.toByte(), 3, charArrayOf()).intern()]?.apply {
            asString?.let { t ->
                openLink(t)
            }
        }

        data.asJsonObject["close"]?.apply {
            // Only a boolean true closes the dialog. A missing "close" member keeps it open.
            if (asBoolean) {
                dialog.dismiss()
            }
        }
    }

    override fun onPageReady(data: JsonValue?) {

    }

    override fun onEvent(title: String?, data: JsonValue?) {

    }

    override fun onAction(title: String?, data: JsonValue?) {

    }

    override fun onClose(data: JsonValue?) {

    }

    override fun onMessage(title: String?) {

    }

    /**
     * 외부 링크 오픈하기
     */
    private fun openLink(url: String) {
        // MIME 타입 가져오기
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        var mimeType: String? = null
        // getFileExtensionFromUrl yields an empty string when the URL has no extension, so
        // mimeType stays null in that case.
        if (extension != null && extension.isNotEmpty()) {
            val mime = MimeTypeMap.getSingleton()
            mimeType = mime.getMimeTypeFromExtension(extension)
        }

        // The scheme checks below run only when all three conditions hold: a nonempty extension, a
        // MIME type that is unknown or contains "html", and the prefix test. Otherwise the URL
        // goes to the generic ACTION_VIEW at the end.
        if (!extension.equals("", ignoreCase = true) && (mimeType == null || mimeType.contains("html")) && !url.startsWith("")) {
            // MIME 타입 지원하지 않고 HTML일 경우에는 새창으로 연다.
            if (url.startsWith("")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                dialog.context.startActivity(intent)
            } else if (url.startsWith("intent://") || url.startsWith("kakaoopen://")) { // 인텐트 스킴 처리
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // Adding BROWSABLE and clearing the component and selector limits the parsed
                    // intent to activities that accept browser links, so the URL cannot name an
                    // explicit target.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null

                    val manager = dialog.context.packageManager
                    // If the target package has no launch intent, the market details page for that
                    // package is opened instead. A missing package makes the !! throw, which the
                    // catch below handles.
                    if (manager.getLaunchIntentForPackage(intent.getPackage()!!) == null) {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.data = Uri.parse("market://details?id=" + intent.getPackage()!!)
                        dialog.context.startActivity(marketIntent)
                        return
                    }
                    dialog.context.startActivity(intent)
                } catch (e: Exception) {
                    // Any failure here (a bad URI, a missing package, or no matching activity)
                    // ends in a long toast telling the user the app is not installed.
                    e.printStackTrace()
                    Toast.makeText(dialog.context, "어플리케이션이 설치되어 있지 않습니다. 관련 어플리케이션을 설치해 주시기 바랍니다.", Toast.LENGTH_LONG).show()
                }
            } else if (url.startsWith("stockplustrade")) {
                // Links with this marker open ForeignStockMenuActivity directly, with the extra
                // key and value supplied by that activity's companion. Other links with this
                // prefix go to ACTION_VIEW.
                if (url.contains("foreignstockmenu")) {
                    try {
                        val intent = Intent(dialog.context, ForeignStockMenuActivity::class.java)
                        val data = ForeignStockMenuActivity.extraValue()
                        intent.putExtra(ForeignStockMenuActivity.extraKey(), data)
                        dialog.context?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        dialog.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } else if (url.startsWith("mailto")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                dialog.context.startActivity(intent)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Only ActivityNotFoundException is caught, and it is logged without telling the user.
            try {
                dialog.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        // 문자쌍 표를 이용한 문자열 복호화
        private fun decodeChars(_skipValue: Byte, _len: Int, _keyChars: CharArray?): String {
            val keyChars = charArrayOf()
            val keyChar = '\u0003'

            val ret = CharArray(_len)
            var _idx = 0
            var skipValue = _skipValue.toInt()
            var len = _len
            // With an odd length, the last character is only lowered by skipValue, and len drops
            // by one so the loop below sees whole pairs.
            if (len % 2 != 0) {
                ret[len - 1] = (_keyChars!![len - 1] - skipValue)
                --len
            }
            if (len > 1) {
                while (_idx < len) {
                    var lVar = _keyChars!![_idx]
                    var rVar = _keyChars[_idx + 1]
                    if (lVar.toInt() != rVar.toInt()) {
                        val lFirst = CharTable.rowOf(lVar, keyChar)
                        val lSecond = CharTable.columnOf(lVar, keyChar)
                        val rFirst = CharTable.rowOf(rVar, keyChar)
                        val rSecond = CharTable.columnOf(rVar, keyChar)

                        // Pairs in different rows and columns swap columns. Pairs in one row shift
                        // their columns, and pairs in one column shift their rows. The result
                        // indices then pick from keyChars.
                        if (lSecond != rSecond) {
                            if (lFirst == rFirst) {
                                val ml = CharTable.shift(lSecond, keyChar)
                                val mr = CharTable.shift(rSecond, keyChar)
                                val realLeft = CharTable.indexAt(lFirst, ml, keyChar)
                                val realRight = CharTable.indexAt(rFirst, mr, keyChar)
                                ret[_idx] = keyChars!![realLeft]
                                ret[_idx + 1] = keyChars[realRight]
                            } else {
                                val realLeft = CharTable.indexAt(lFirst, rSecond, keyChar)
                                val realRight = CharTable.indexAt(rFirst, lSecond, keyChar)
                                ret[_idx] = keyChars!![realLeft]
                                ret[_idx + 1] = keyChars[realRight]
                            }
                        } else {
                            val ml = CharTable.shift(lFirst, keyChar)
                            val mr = CharTable.shift(rFirst, keyChar)
                            val realLeft = CharTable.indexAt(ml, lSecond, keyChar)
                            val realRight = CharTable.indexAt(mr, rSecond, keyChar)
                            ret[_idx] = keyChars!![realLeft]
                            ret[_idx + 1] = keyChars[realRight]
                        }
                    } else {
                        // Identical neighbours skip the table and are both reduced by skipValue,
                        // e.g. two 'h' with skipValue 4 give two 'd'.
                        ret[_idx] = _keyChars[_idx] - skipValue
                        ret[_idx + 1] = _keyChars[_idx + 1] - skipValue
                    }
                    _idx += 2
                }
            }
            return String(ret)
        }
    }
}
