/*
 * Fragment that shows a web page and lets the page's scripts call into the app. onCreateView
 * enables JavaScript and DOM storage, registers a JsBridge whose listener is bridgeListener, and
 * loads the join URL. When the page sends the join_service action, the listener obtains a session
 * object by reflection. Depending on what the session reports, it then shows a password message,
 * calls the session with the host activity, or passes the session's string and bytes to
 * TradeService.
 */
package common;

import o.BaseFragment;
import o.JsBridge;
import o.JsCallback;
import o.TradeService;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torlavia.trading.manager.SecurityFirmManager;
import o.BaseFragment;

/**
 * Hosts the trade service page and answers its JavaScript bridge. onUrl returns the resulting
 * URL to the calling activity.
 */
public final class TradeWebViewFragment extends BaseFragment implements TradeService.UrlListener {
    private WebView webView;
    private String url;
    /**
     * Created once in the constructor and attached to each new JsBridge in onCreateView.
     */
    private JsBridge.Listener bridgeListener;

    public TradeWebViewFragment() {
        this.bridgeListener = new JsBridge.Listener() {
            @Override
            public final void onAction(final String s, final JsCallback scriptCallback) {
                try {
                    // Only join_service is handled; any other action returns without doing
                    // anything.
                    if (s.equals("join_service")) {
                        // Reads the static cancelAll field of the class that
                        // ClassLoaderHelper.loadClass returns for these fixed arguments, and calls
                        // its no-argument cancel method to get the session used by every later
                        // step.
                        final Object instance = ((Class) ClassLoaderHelper.loadClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object session;
                        try {
                            session = ((Class) ClassLoaderHelper.loadClass(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(instance, new Object[0]);
                        }
                        catch (Throwable e) {
                            // Each reflective call rethrows the cause when there is one, such as
                            // the target of an InvocationTargetException, so the exception from
                            // the invoked method propagates instead of its wrapper.
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) ((Class) ClassLoaderHelper.loadClass(45, 6140, '\0')).getMethod("search", new Class[0]).invoke(session, new Object[0]);
                        }
                        catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When search on the session returns false, the action ends by invoking
                        // the session's cancelAll(Context) with the host activity.
                        if (!booleanValue) {
                            // Uses the activity field inherited from BaseFragment.
                            final Activity activity = TradeWebViewFragment.this.activity;
                            try {
                                ((Class) ClassLoaderHelper.loadClass(45, 6140, '\0')).getMethod("cancelAll", Context.class).invoke(session, new Object[] { activity });
                                return;
                            }
                            catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        String s2;
                        try {
                            // The string from unsubscribe and the bytes from
                            // MediaBrowserCompat$CallbackHandler are what TradeService.process
                            // receives below.
                            s2 = (String) ((Class) ClassLoaderHelper.loadClass(45, 6140, '\0')).getMethod("unsubscribe", new Class[0]).invoke(session, new Object[0]);
                        }
                        catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte[] data;
                        try {
                            data = (byte[]) ((Class) ClassLoaderHelper.loadClass(45, 6140, '\0')).getMethod("MediaBrowserCompat$CallbackHandler", new Class[0]).invoke(session, new Object[0]);
                        }
                        catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object value;
                        try {
                            value = ((Class) ClassLoaderHelper.loadClass(45, 6140, '\0')).getMethod("handleMessage", new Class[0]).invoke(session, new Object[0]);
                        }
                        catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // handleMessage is invoked twice, first to test for null and then as a
                        // String; only a non-empty result leads to TradeService.process, while
                        // null or empty falls through to the password messages.
                        if (value != null) {
                            String s3;
                            try {
                                s3 = (String) ((Class) ClassLoaderHelper.loadClass(45, 6140, '\0')).getMethod("handleMessage", new Class[0]).invoke(session, new Object[0]);
                            }
                            catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (s3.length() != 0) {
                                // TradeService later reports back through onUrl on this
                                // fragment.
                                TradeService.getInstance().process(TradeWebViewFragment.this.activity, s2, data, scriptCallback, TradeWebViewFragment.this);
                                return;
                            }
                        }
                        // Reads the same static field again and casts the result of setDefaultImpl
                        // to SecurityFirmManager to choose the message.
                        final Object instance2 = ((Class) ClassLoaderHelper.loadClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) ClassLoaderHelper.loadClass(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(instance2, new Object[0]);
                        }
                        catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The ACCOUNT password type shows the first message and every other type
                        // shows the second; both paths end the action.
                        if (manager.firmInfo.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT) {
                            TradeWebViewFragment.this.showMessage("계좌 비밀번호를 입력하세요.");
                            return;
                        }
                        TradeWebViewFragment.this.showMessage("거래 비밀번호를 입력하세요");
                        return;
                    }
                }
                catch (Throwable throwable) {
                    // sneakyThrow lets checked throwables from reflection, such as
                    // IllegalAccessException, leave onAction unchanged even though onAction
                    // declares none.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows a checked throwable without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    @SuppressLint({ "NewApi" })
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(com.torlavia.trading.R.layout.stockplus_trade_fragment_service_webview, viewGroup, false);
        (this.webView = (WebView)inflate.findViewById(com.torlavia.trading.R.id.webview)).setLayerType(1, null);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Page navigation is handled by app.ExternalLinkWebViewClient, bound to the current
        // activity.
        this.webView.setWebViewClient(new app.ExternalLinkWebViewClient(this.getActivity()));
        final JsBridge items = new JsBridge();
        items.listener = this.bridgeListener;
        // Page scripts reach the bridge under the global name __StockPlusTradeV2__; the interface
        // is added before loadUrl so that the first page load can see it.
        this.webView.addJavascriptInterface(items, "__StockPlusTradeV2__");
        // Passing true also removes disk-cached files, so each newly created view fetches the page
        // fresh.
        this.webView.clearCache(true);
        this.webView.setWebChromeClient(new TradeWebChromeClient());
        // The URL is read once, when the view is created. Later changes to joinUrl apply only
        // to new views.
        this.url = ServiceInfo.getInstance().joinUrl;
        this.webView.loadUrl(this.url);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onUrl(final String s) {
        final Intent intent = new Intent();
        intent.putExtra("URL", s);
        // -1 is Activity.RESULT_OK; the URL goes under the extra key "URL", and the activity
        // finishes right after the result is set.
        this.getActivity().setResult(-1, intent);
        this.getActivity().finish();
    }
}
