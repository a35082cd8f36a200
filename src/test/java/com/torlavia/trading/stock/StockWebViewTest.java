package com.torlavia.trading.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The stock web page posted with the page's JSON body and headers (served from this machine). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockWebViewTest {

    @Test
    public void jsonBodyIsPostedAsFormWithTheHeadersAndTheAnswerIsShown() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<String> cookie = new AtomicReference<>();
        AtomicReference<String> auth = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/menu", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            cookie.set(exchange.getRequestHeaders().getFirst("Cookie"));
            auth.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] page = "<html>menu</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        try {
            SingleWebViewForStock activity = Robolectric.buildActivity(SingleWebViewForStock.class).get();
            WebView webView = new WebView(activity);
            Field field = SingleWebViewForStock.class.getDeclaredField("webView");
            field.setAccessible(true);
            field.set(activity, webView);
            Map<String, String> headers = new HashMap<>();
            headers.put("Cookie", "sid=42");
            headers.put("Authorization", "Bearer t");
            Method load = SingleWebViewForStock.class.getDeclaredMethod("loadWithJson", String.class, Map.class, String.class);
            load.setAccessible(true);
            // the post runs at once on the test thread; its answer waits on the main looper
            RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
            try {
                load.invoke(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/menu", headers,
                        "{\"code\":\"AAPL\"}");
            } finally {
                RxJavaPlugins.reset();
            }
            ShadowWebView shadow = shadowOf(webView);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("code=AAPL", body.get());
            assertEquals("sid=42", cookie.get());
            assertEquals("Bearer t", auth.get());
            assertEquals("<html>menu</html>", shadow.getLastLoadData().data);
        } finally {
            server.stop(0);
        }
    }
}
