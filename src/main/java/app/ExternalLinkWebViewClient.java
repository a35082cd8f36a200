package app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torlavia.trading.R;

/**
 * 외부 링크를 처리할 수 있도록 WebViewClient에서 관련 기능 처리하기 위한 클래스
 */
public class ExternalLinkWebViewClient extends WebViewClient {

    private Context context;

    public ExternalLinkWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // getFileExtensionFromUrl returns an empty string when the URL has no extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = null;
        // A MIME type is only looked up for a non-empty extension, so mimeType stays null
        // otherwise.
        if (extension != null && extension.length() != 0) mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        // PDF, excel 등 css, html이 아닌 형식이면 MimeType을 이용해서 타입별 다운로드 등
        // 기타 동작 규정을 할 수 있습니다.
        if (!extension.equalsIgnoreCase("") && (mimeType == null || mimeType.contains("html"))
                && !url.startsWith("") && !url.startsWith("mailto")) {
            if (url.startsWith("")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            }

            if (url.startsWith("intent://") || url.startsWith("kakaoopen://")) {
                try {
                    Intent parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding BROWSABLE and clearing the component and selector stops the URL from
                    // naming an exact target. Only activities that accept browsable links can
                    // match.
                    parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    parsedIntent.setComponent(null);
                    parsedIntent.setSelector(null);
                    // A non-null launch intent for the package is treated as proof that the app is
                    // installed.
                    if (context.getPackageManager().getLaunchIntentForPackage(parsedIntent.getPackage()) != null) {
                        // 값이 있으면 App이 설치되어 있다는 뜻이므로 Activity 이동
                        context.startActivity(parsedIntent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens the store listing for the package named in the parsed intent.
                        intent.setData(Uri.parse("market://details?id=" + parsedIntent.getPackage()));
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any failure, such as a malformed URI or no matching activity, shows the
                    // not-installed toast, and the URL is still reported as handled.
                    e.printStackTrace();
                    Toast.makeText(context, "어플리케이션이 설치되어 있지 않습니다. 관련 어플리케이션을 설치해 주시기 바랍니다.", Toast.LENGTH_LONG).show();
                }

                return true;
            } else if (url.startsWith("stockplustrade")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }

                return true;
            }  else {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equalsIgnoreCase("market")) {
                    // 구글 마켓, 등 market 처리
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // 마켓 미설치시 구글 마켓 웹으로 연결
                        view.loadUrl(context.getString(R.string.stockplus_trade_move_to_google_play_web_base_scheme) + uri.getHost() + "?" + uri.getQuery());
                        return false;
                    }
                }
            }

            // The default implementation returns false, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Html이 아니면 외부 웹으로 처리
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        // Consumed even when no activity could open it, so the WebView never shows this URL.
        return true;
    }
}
