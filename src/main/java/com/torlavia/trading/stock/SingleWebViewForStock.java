/*
 * Shows one stock page in a WebView, configured from a JSON response passed in the launching
 * intent. onCreate reads the title and that JSON from intent extras, converts the JSON into a
 * response class resolved at runtime, and reads the url, method, body, authorization, cookie list
 * and extra-header list from its public fields by name. The cookies are written into CookieManager
 * and also joined into a single header value, and the extra headers and authorization go into the
 * same header map. Depending on the method, the page is either loaded directly with those headers
 * or fetched through WebPageLoader with the body's fields as parameters and then rendered as HTML.
 * onResume closes the screen whenever the session reports that the user is not logged in.
 */
package com.torlavia.trading.stock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.torlavia.stockplus.trade.api.order.tr.model.stock.EXTMNU01_RP;
import com.torlavia.trading.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import internal.ClassResolver;
import o.JsonConverter;
import o.JsonProvider;
import com.google.gson.internal.Primitives;
import internal.WebPageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleWebViewForStock extends AppCompatActivity {
    
    /**
     * Character table read by decode: each decoded string reads it from its offset onward, so
     * offset plus length must stay inside the table.
     */
    private static char[] encodedChars = {};
    
    /**
     * Mixed into every decoded character as i * xorKey, so the character at position 0 is affected
     * only by the per-call key.
     */
    private static long xorKey = 5629972867052186923L;
    
    /**
     * Visible while the first page loads and hidden by the WebViewClient once that page finishes.
     */
    private ProgressBar progressBar;
    
    /**
     * Also read later by the WebPageLoader observer, which checks it for null before use.
     */
    private WebView webView;
    
    @Override
    public void onCreate(Bundle bundle) {
        try {
            // The theme is set before super.onCreate and setContentView so that it applies to the
            // inflated layout and supplies the action bar used below.
            setTheme(R.style.Theme_TradeForKakao);
            super.onCreate(bundle);
            setContentView(R.layout.stockplus_trade_activity_single_webview_for_stock);
            
            // The extra's key is decoded at runtime; its length, key and offset arguments come
            // from resource strings and the package name, so changing those resources changes the
            // decoded key.
            String title = getIntent().getStringExtra(decode(getResources().getString(2131821070).substring(10, 11).length() + 4,
                    (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                    getPackageName().length() - 18).intern());
            // This extra carries the JSON text that is parsed into the response object below.
            String execKey = getIntent().getStringExtra(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 21,
                    (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                    getPackageName().length() - 13).intern());
            // Without the JSON there is nothing to load, so the activity finishes, and the return
            // keeps the rest of onCreate from running.
            if (TextUtils.isEmpty(execKey)) {
                finish();
                return;
            }
            // CookieSyncManager needs createInstance before the getInstance call further down;
            // removing all cookies first means only the cookies from this response are present for
            // the page.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
            
            // The response class is resolved at runtime and its fields are read by name
            JsonConverter jsonMapper = JsonProvider.get();
            Class responseClass = (Class) ClassResolver.resolve(63, 4023, '\0');
            Object parsed = execKey == null ? null : jsonMapper.fromJson(new StringReader(execKey), responseClass);
            // Primitives.wrap returns a non-primitive class unchanged, so this cast only checks
            // that the parsed object is an instance of the response class.
            Object response = Primitives.wrap(responseClass).cast(parsed);
            
            // Each value is read reflectively by exact field name, so renaming a field of the
            // response class fails here with NoSuchFieldException, which the outer catch rethrows.
            String url = (String) ((Class) ClassResolver.resolve(63, 4023, '\0')).getField("INotificationSideChannel$Default").get(response);
            String method = (String) ((Class) ClassResolver.resolve(63, 4023, '\0')).getField("INotificationSideChannel").get(response);
            String body = (String) ((Class) ClassResolver.resolve(63, 4023, '\0')).getField("cancel").get(response);
            CharSequence authorization = (CharSequence) ((Class) ClassResolver.resolve(63, 4023, '\0')).getField("notify").get(response);
            List<EXTMNU01_RP.Cookies> cookies = (List<EXTMNU01_RP.Cookies>) ((Class) ClassResolver.resolve(63, 4023, '\0')).getField("asBinder").get(response);
            List<EXTMNU01_RP.ExHeaders> listExHeaders = (List<EXTMNU01_RP.ExHeaders>) ((Class) ClassResolver.resolve(63, 4023, '\0')).getField("setDefaultImpl").get(response);
            
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            
            // One header map is shared by both loading paths at the end of onCreate.
            Map<String, String> header = new HashMap<>();
            
            // 쿠키 정보 설정 (Header 에도 정보 전달)
            if (cookies != null) {
                // cookie accumulates the text of every accepted cookie for the header, while
                // cookieValue holds a single cookie and is recreated on each pass.
                StringBuilder cookie = new StringBuilder();
                for (EXTMNU01_RP.Cookies cookies1 : cookies) {
                    StringBuilder cookieValue = new StringBuilder();
                    // A cookie with an empty name or an empty value is skipped entirely and
                    // reaches neither the header nor CookieManager.
                    if (!TextUtils.isEmpty(cookies1.name)) {
                        String key = cookies1.name;
                        String value = cookies1.value;
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        // The decoded separator goes only between cookies: for accepted cookies A
                        // then B the result is A, separator, B, with nothing before A.
                        if (cookie.toString().length() > 0) {
                            cookie.append(decode(getApplicationInfo().targetSdkVersion - 28,
                                    (char) (getApplicationInfo().targetSdkVersion + 58730),
                                    getApplicationInfo().targetSdkVersion - 13).intern());
                        }
                        // Each cookie is built as its name, a decoded piece, its value and another
                        // decoded piece, followed by optional attributes.
                        cookieValue.append(key);
                        cookieValue.append(decode(getResources().getString(2131820603).substring(4, 5).length() + 0,
                                (char) (getPackageName().codePointAt(8) + 3572),
                                getPackageName().codePointAt(16) - 93).intern());
                        cookieValue.append(value);
                        cookieValue.append(decode(getResources().getString(2131820609).substring(9, 10).length() + 1,
                                (char) (getApplicationInfo().targetSdkVersion + 16285),
                                getApplicationInfo().targetSdkVersion - 11).intern());
                        
                        // Optional attributes are appended only when non-empty, always in the
                        // order expires, domain, path, each as two decoded pieces, the value, then
                        // one decoded piece.
                        if (!TextUtils.isEmpty(cookies1.expires)) {
                            cookieValue.append(decode(getResources().getString(2131820604).substring(0, 21).length() - 14,
                                    (char) (getApplicationInfo().targetSdkVersion - 29),
                                    getApplicationInfo().targetSdkVersion - 9).intern());
                            cookieValue.append(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 31,
                                    (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(3) - 44496),
                                    getApplicationInfo().targetSdkVersion - 12).intern());
                            cookieValue.append(cookies1.expires);
                            cookieValue.append(decode(getPackageName().length() - 16,
                                    (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 16282),
                                    getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 14).intern());
                        }
                        
                        if (!TextUtils.isEmpty(cookies1.domain)) {
                            cookieValue.append(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 26,
                                    (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                                    getResources().getString(2131820602).substring(0, 14).codePointAt(3) - 48150).intern());
                            cookieValue.append(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 31,
                                    (char) (getResources().getString(2131820604).substring(0, 21).length() + 3660),
                                    getResources().getString(2131820604).substring(0, 21).length() - 4).intern());
                            cookieValue.append(cookies1.domain);
                            cookieValue.append(decode(getResources().getString(2131820609).substring(9, 10).length() + 1,
                                    (char) (getPackageName().codePointAt(16) + 16204),
                                    getResources().getString(2131820604).substring(0, 21).length() - 3).intern());
                        }
                        
                        if (!TextUtils.isEmpty(cookies1.path)) {
                            cookieValue.append(decode(getResources().getString(2131820609).substring(9, 10).length() + 3,
                                    (char) (getApplicationInfo().targetSdkVersion + 31732),
                                    getResources().getString(2131820609).substring(9, 10).length() + 32).intern());
                            cookieValue.append(decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 31,
                                    (char) (getApplicationInfo().targetSdkVersion + 3652),
                                    getApplicationInfo().targetSdkVersion - 12).intern());
                            cookieValue.append(cookies1.path);
                            cookieValue.append(decode(getApplicationInfo().targetSdkVersion - 27,
                                    (char) (getApplicationInfo().targetSdkVersion + 16285),
                                    getResources().getString(2131820602).substring(0, 14).codePointAt(3) - 48159).intern());
                        }
                        cookie.append(cookieValue.toString());
                        
                        // The cookie is registered under its own domain value, even when that
                        // domain was empty and no domain attribute was appended.
                        cookieManager.setCookie(cookies1.domain,
                                cookieValue.toString());
                    }
                }
                // This entry exists only when the cookie list is non-null; an empty list, or one
                // whose entries were all skipped, still adds it with an empty value.
                header.put(decode(getApplicationInfo().targetSdkVersion - 23,
                        (char) (getResources().getString(2131820609).substring(9, 10).length() - 1),
                        getResources().getString(2131820604).substring(0, 21).length() + 16).intern(), cookie.toString());
            }
            
            // Extra headers are put after the cookie entry, so one with the same name replaces it,
            // and the authorization entry put next overrides either.
            if (listExHeaders != null) {
                for (EXTMNU01_RP.ExHeaders exHeaders : listExHeaders) {
                    header.put(exHeaders.headerName, exHeaders.headerValue);
                }
            }
            
            // TextUtils.isEmpty takes a CharSequence, so a null or empty authorization adds no
            // entry.
            if (!TextUtils.isEmpty(authorization)) {
                header.put(decode(getResources().getString(2131820603).substring(4, 5).length() + 11,
                        (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 11).intern(), authorization.toString());
            }
            
            progressBar = findViewById(R.id.progressBar);
            webView = findViewById(R.id.webview);
            // Installing a client keeps link navigation inside this WebView; onReceivedError only
            // delegates to the default handling.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url1) {
                    progressBar.setVisibility(View.GONE);
                    super.onPageFinished(view, url1);
                }
                
                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                        String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });
            // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Syncing here pushes the cookies set above to storage before the page request starts.
            CookieSyncManager.getInstance().sync();
            
            // The method is upper-cased before comparison, so its case in the response does not
            // matter; a null method throws NullPointerException, which the outer catch rethrows.
            if (decode(getResources().getString(2131820609).substring(9, 10).length() + 3,
                    (char) (getPackageName().length() - 18),
                    getApplicationInfo().targetSdkVersion + 26).intern().equals(method.toUpperCase())) {
                loadWithJson(url, header, body);
            } else {
                webView.loadUrl(url, header);
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked reflection exceptions leave onCreate without being
            // declared; writing throw satisfies the compiler because sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }
    
    private void loadWithJson(String url, Map<String, String> header, String body) {
        // The body is flattened into a string map: each top-level key maps to its value read as a
        // string, including nested objects in their text form.
        Map<String, String> parameter = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                parameter.put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            // When the body is not valid JSON the exception is printed and loading continues with
            // the parameters collected so far, which are none when the constructor itself fails.
            e.printStackTrace();
        }
        
        // The loaded HTML arrives in onNext; onSubscribe, onError and onComplete do nothing, so a
        // failed request leaves the WebView as it was.
        WebPageLoader.load(url, parameter, header, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            
            }
            
            @Override
            public void onNext(String s) {
                if (webView != null) {
                    // With a null base URL the HTML is not tied to the requested url, so relative
                    // links in it are not resolved against that address.
                    webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
                }
            }
            
            @Override
            public void onError(Throwable e) {
            
            }
            
            @Override
            public void onComplete() {
            
            }
        });
    }
    
    @Override
    public void onResume() {
        try {
            // This check runs on every return to the foreground, not only after onCreate.
            super.onResume();
            
            // Login state is read through classes resolved at runtime
            Object sessionHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(sessionHolder, null);
            } catch (Throwable e) {
                // Reflective invoke wraps the method's own exception, so its cause is rethrown to
                // surface the real error; a throwable without a cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                // The Boolean result is unboxed, so a null return would throw NullPointerException
                // and be rethrown by the outer catch.
                loggedIn = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", null).invoke(session, null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            
            // Since onResume follows onCreate, the page load may already have started when the
            // toast is shown and the activity finishes.
            if (!loggedIn) {
                Toast.makeText(this, getString(R.string.stockplus_trade_must_login),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button acts like Back, and super still receives the item afterwards.
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    // Rebuilds an obfuscated string from the character table
    private static String decode(int length, char key, int offset) {
        // Each character is the table entry at offset + i XORed with i * xorKey and with key, then
        // cut to 16 bits by the char cast; for i = 0 the product is 0, leaving entry ^ key.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }
    
    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast checks nothing and the original throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
