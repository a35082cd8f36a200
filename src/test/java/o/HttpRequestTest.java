package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidnetworking.common.ResponseType;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The HTTP request rules (URL templates, body precedence, how answers are parsed) and the market-data commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRequestTest {

    private static Response answer(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void urlTakesPathParamsAsTextAndEncodesQueryParams() {
        ApiRequest.GetBuilder builder = new ApiRequest.GetBuilder("http://127.0.0.1/v1/{code}/candle");
        builder.pathParams.put("code", "005930");
        builder.queryParams.put("from", "a b");
        assertEquals("http://127.0.0.1/v1/005930/candle?from=a%20b", new ApiRequest(builder).getUrl());
    }

    @Test
    public void stringBodyGoesAsJsonElseFormOfBodyParams() throws Exception {
        ApiRequest.PostBuilder withBody = new ApiRequest.PostBuilder("http://127.0.0.1/");
        withBody.setBody(java.util.Collections.singletonMap("k", "v"));
        ApiRequest request = new ApiRequest(withBody);
        assertEquals(1, request.method);
        Buffer sent = new Buffer();
        request.getRequestBody().writeTo(sent);
        assertEquals("{\"k\":\"v\"}", sent.readUtf8());
        assertEquals("application/json; charset=utf-8", request.getRequestBody().contentType().toString());

        ApiRequest.PostBuilder form = new ApiRequest.PostBuilder("http://127.0.0.1/");
        form.bodyParams.put("id", "7");
        FormBody body = (FormBody) new ApiRequest(form).getRequestBody();
        assertEquals("id", body.name(0));
        assertEquals("7", body.value(0));
    }

    @Test
    public void answersParseByResponseTypeAndBadJsonBecomesAnError() throws Exception {
        ApiRequest request = new ApiRequest(new ApiRequest.GetBuilder("http://127.0.0.1/"));
        request.responseType = ResponseType.JSON_OBJECT;
        RequestResult ok = request.parseResponse(answer("{\"price\":101}"));
        assertTrue(ok.isSuccess());
        assertEquals(101, ((JSONObject) ok.result).getInt("price"));

        RequestResult bad = request.parseResponse(answer("not json"));
        assertFalse(bad.isSuccess());
        assertNotNull(bad.error);

        request.responseType = ResponseType.STRING;
        assertEquals("plain", request.parseResponse(answer("plain")).result);
    }

    @Test
    public void prefetchReadsTheBodyToItsEndAndSucceeds() {
        ApiRequest request = new ApiRequest(new ApiRequest.GetBuilder("http://127.0.0.1/"));
        request.responseType = ResponseType.PREFETCH;
        RequestResult result = request.parseResponse(answer("{\"price\":101}"));
        assertTrue(result.isSuccess());
        assertEquals("prefetch", result.result);
    }
    @Test
    public void marketDataCommandsListTheCodesAndJoinWithATicket() throws Exception {
        TradeCommandPayload subscribe = new TradeCommandPayload(
                com.torlavia.android.stock.model.StockplusTradeCommandType.SUBSCRIBE,
                java.util.Arrays.asList("005930", "000660"), true);
        JSONObject command = new JSONArray(subscribe.json).getJSONObject(0);
        assertEquals(com.torlavia.android.stock.model.StockplusTradeCommandType.SUBSCRIBE.name(), command.getString("type"));
        assertEquals("000660", command.getJSONArray("codes").getString(1));
        assertTrue(command.getBoolean("isOnlySnapshot"));
        assertFalse(command.has("gBoard"));

        JSONArray joined = new JSONArray(new TradeCommandPayload(java.util.Arrays.asList(subscribe, null, subscribe), "t1").json);
        assertEquals(3, joined.length());
        assertEquals("t1", joined.getJSONObject(2).getString("ticket"));
    }

    @Test
    public void executorSendsTheRequestAndKeepsItsCall() throws Exception {
        try (java.net.ServerSocket server = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            final String[] requestLine = new String[2];
            Thread peer = new Thread(() -> {
                try (java.net.Socket s = server.accept()) {
                    java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream()));
                    requestLine[0] = in.readLine();
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("x-firm:")) {
                            requestLine[1] = line.substring(7).trim();
                        }
                    }
                    String body = "{\"price\":" + requestLine[0].length() + "}";
                    s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                            + body.length() + "\r\nConnection: close\r\n\r\n" + body).getBytes());
                } catch (java.io.IOException ignored) {
                }
            });
            peer.start();
            ApiRequest.GetBuilder builder = new ApiRequest.GetBuilder("http://127.0.0.1:" + server.getLocalPort() + "/v1/{code}");
            builder.pathParams.put("code", "005930");
            builder.headers.put("X-Firm", "7");
            ApiRequest request = new ApiRequest(builder);
            request.responseType = ResponseType.JSON_OBJECT;
            Response response = HttpExecutor.execute(request);
            peer.join();
            assertNotNull(request.call);
            assertEquals("GET /v1/005930 HTTP/1.1", requestLine[0]);
            assertEquals("7", requestLine[1]);
            RequestResult result = request.parseResponse(response);
            assertEquals(requestLine[0].length(), ((JSONObject) result.result).getInt("price"));
        }
    }

    /** Removing a failed request runs on the request it was given: released, and not left among those in flight. */
    @Test
    public void requestRemoverRunsOnTheRequestItIsGiven() {
        ApiRequest request = new ApiRequest(new ApiRequest.GetBuilder("http://127.0.0.1/"));
        new RequestRemover(request, new com.androidnetworking.error.ANError()).run();
        assertFalse(RequestRegistry.getInstance().currentRequests.contains(request));
    }

    /** The queue's runnable sends the request it was made for, and its answer is parsed and delivered without failing. */
    @Test
    public void responseRunnableSendsItsRequestAndDeliversTheAnswer() throws Exception {
        java.util.concurrent.atomic.AtomicReference<String> asked = new java.util.concurrent.atomic.AtomicReference<>();
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().toString());
            byte[] body = "{\"price\":101}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            ApiRequest request = new ApiRequest(new ApiRequest.GetBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/v1/quote"));
            request.responseType = ResponseType.JSON_OBJECT;
            new ResponseRunnable(request).run();
            assertEquals("/v1/quote", asked.get());
        } finally {
            server.stop(0);
        }
    }

    /** Executes a JSON request for the url and waits for its answer on the main thread: the answer and the thread it came on. */
    private static Object[] executed(String url) throws InterruptedException {
        ApiRequest request = new ApiRequest(new ApiRequest.GetBuilder(url));
        request.responseType = ResponseType.JSON_OBJECT;
        Object[] answer = new Object[2];
        RequestExecutor.execute(request, response -> {
            answer[0] = response;
            answer[1] = Thread.currentThread();
        });
        for (int i = 0; i < 500 && answer[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    /** A request that carries its own address goes to it; its parsed answer, or null on a failure, comes on the main thread. */
    @Test
    public void requestExecutorSendsAnApiRequestAndHandsItsAnswerOrNullToTheCallback() throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"asked\":\"" + exchange.getRequestURI() + "\"}").getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/v1/notice") ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
            Object[] answer = executed(base + "notice?id=7");
            assertSame(Looper.getMainLooper().getThread(), answer[1]);
            assertEquals("/v1/notice?id=7", ((JSONObject) answer[0]).getString("asked"));
            answer = executed(base + "gone");
            assertSame(Looper.getMainLooper().getThread(), answer[1]);
            assertNull(answer[0]);
        } finally {
            server.stop(0);
        }
    }

    /** A master-data answer's JSON extra is read through the app's converter (Gson) into items. */
    @Test
    public void masterDataJsonExtraIsReadIntoItems() {
        android.content.Intent answer = new android.content.Intent().putExtra("master_data_array_intent_json_extra_key",
                "[{\"shortenCode\":\"A005930\",\"code\":\"005930\",\"name\":\"S\"}]");
        java.util.ArrayList<MasterDataItem> items = common.IntentParser.getParcelableList(answer, "MASTER_DATA_LIST");
        assertEquals(1, items.size());
        assertEquals("005930", items.get(0).code);
        assertEquals("S", items.get(0).name);
    }

    /** The firm configurator and the reflective bridges build their requests from hidden classes, so each stops there. */
    @Test
    public void firmConfiguratorAndReflectiveBridgesStopAtTheirHiddenRequestClass() {
        try {
            SecurityFirmConfigurator.sendRequest("key", "id", "value", null, null, null);
            throw new AssertionError("the request class is hidden");
        } catch (IllegalStateException e) {
            assertEquals("o.ReflectionLookup", e.getStackTrace()[0].getClassName());
            assertEquals("o.SecurityFirmConfigurator.sendRequest", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
        try {
            internal.ReflectionHelper.sendRequest("token", "g1", "g2", false, null, null);
            throw new AssertionError("the request class is hidden");
        } catch (IllegalStateException e) {
            assertEquals("internal.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("internal.ReflectionHelper.sendRequest", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void analyticsSessionEndsAndStartsAgainWhenTheUserChanges() throws Exception {
        SessionTracker session = new SessionTracker().initialize(org.robolectric.RuntimeEnvironment.getApplication(), "key", null);
        session.logEvent("open");
        session.setUserId("u2");
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        session.worker.post(done::countDown);
        assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (SessionTracker.EventStore.Entry entry : session.tracker.events) {
            names.add(entry.name);
        }
        assertEquals(java.util.Arrays.asList("session_start", "open", "session_end", "session_start"), names);
        session.worker.quit();
    }
}
