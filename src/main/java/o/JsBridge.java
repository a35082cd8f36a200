package o;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * The object a web page's script calls, under the name its host registers. Each call goes to the
 * listener; the page's data comes as JSON text.
 */
public class JsBridge {
    public Listener listener;

    /** What the page asks of its host; a host overrides the calls it answers. */
    public interface Listener {
        default void dismissDialog() {
        }

        default void setTitleFrom(JsonElement data) {
        }

        default void handleLink(JsonElement data) {
        }

        default void onPageReady(JsonElement data) {
        }

        default void onEvent(String title, JsonElement data) {
        }

        default void onAction(String title, JsonElement data) {
        }

        /** An action with the page's data, to answer the page with. */
        default void onAction(String action, JsCallback callback) {
        }

        default void onClose(JsonElement data) {
        }

        default void onMessage(String title) {
        }
    }

    @JavascriptInterface
    public void dismissDialog() {
        if (listener != null) {
            listener.dismissDialog();
        }
    }

    @JavascriptInterface
    public void setTitle(String data) {
        if (listener != null) {
            listener.setTitleFrom(parse(data));
        }
    }

    @JavascriptInterface
    public void handleLink(String data) {
        if (listener != null) {
            listener.handleLink(parse(data));
        }
    }

    @JavascriptInterface
    public void onPageReady(String data) {
        if (listener != null) {
            listener.onPageReady(parse(data));
        }
    }

    @JavascriptInterface
    public void onEvent(String title, String data) {
        if (listener != null) {
            listener.onEvent(title, parse(data));
        }
    }

    @JavascriptInterface
    public void onAction(String action, String data) {
        if (listener != null) {
            listener.onAction(action, parse(data));
            listener.onAction(action, new JsCallback(data));
        }
    }

    @JavascriptInterface
    public void onClose(String data) {
        if (listener != null) {
            listener.onClose(parse(data));
        }
    }

    @JavascriptInterface
    public void onMessage(String title) {
        if (listener != null) {
            listener.onMessage(title);
        }
    }

    private static JsonElement parse(String data) {
        return TextUtils.isEmpty(data) ? null : JsonParser.parseString(data);
    }
}
