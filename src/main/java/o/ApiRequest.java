/*
 * Holds one HTTP request's settings, gathered by GetBuilder or PostBuilder, and turns them into
 * OkHttp pieces and back into results. Each constructor starts every map empty, then points the
 * headers, path and query maps (and, for posts, the body maps) at the builder's own maps, so later
 * edits to the builder show through. getUrl, getHeaders and getRequestBody produce the URL,
 * headers and body, and parseResponse reads an OkHttp Response into a RequestResult chosen by
 * responseType. The static ParseSettings.parserFactory is shared with setBody and is created by
 * whichever of them runs first. finishRequest drops a request from RequestRegistry's current set.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiRequest<T extends ApiRequest> {
    /**
     * Content type sent with bodyString, which setBody fills with JSON text.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so bitmap decoding in parseResponse runs one at a time across every ApiRequest
     * instance.
     */
    private static final Object LOCK = new Object();
    /**
     * Content type that getRequestBody sends with bodyBytes.
     */
    private static final MediaType MARKDOWN_MEDIA_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");
    public Call call;
    public OkHttpClient okHttpClient;
    /**
     * The GetBuilder constructor sets this to 0, and the PostBuilder constructor copies it from
     * the builder, whose default is 1.
     */
    public int method;
    private HashMap<String, String> bodyParams;
    private byte[] bodyBytes;
    private String bodyString;
    public CacheControl cacheControl;
    private String cachedString;
    private File file;
    private ImageView.ScaleType scaleType;
    private HashMap<String, File> files;
    private HashMap<String, String> extraParams;
    private HashMap<String, String> headers;
    private int maxHeight;
    private int maxWidth;
    private MediaType mediaType;
    private String originalUrl;
    private HashMap<String, String> pathParams;
    private HashMap<String, String> queryParams;
    /**
     * Neither constructor sets this. parseResponse switches on it, so it must be assigned first,
     * because a switch on a null enum throws NullPointerException.
     */
    public ResponseType responseType;

    /**
     * Builds a request with no body. bodyParams and encodedBodyParams stay empty, so
     * getRequestBody would return an empty form, and method stays 0. After the repeated null and
     * empty assignments, the request keeps the builder's url, priority, headers, path and query
     * maps and client.
     */
    public ApiRequest(GetBuilder builder) {
        this.headers = new HashMap<>();
        this.bodyParams = new HashMap<>();
        this.encodedBodyParams = new HashMap<>();
        this.extraParams = new HashMap<>();
        this.queryParams = new HashMap<>();
        this.pathParams = new HashMap<>();
        this.files = new HashMap<>();
        this.bodyString = null;
        this.cachedString = null;
        this.bodyBytes = null;
        this.file = null;
        this.mediaType = null;
        this.cacheControl = null;
        this.executor = null;
        this.okHttpClient = null;
        this.url = null;
        this.type = null;
        this.method = 0;
        this.priority = builder.priority;
        this.originalUrl = builder.url;
        // This is an assignment, not a copy, so the request and the builder share these maps.
        this.headers = builder.headers;
        this.bitmapConfig = null;
        this.maxWidth = 0;
        this.maxHeight = 0;
        this.scaleType = null;
        this.queryParams = builder.queryParams;
        this.pathParams = builder.pathParams;
        this.cacheControl = null;
        this.executor = null;
        this.okHttpClient = builder.okHttpClient;
        this.url = null;
    }

    /**
     * file is always null after this constructor, so getRequestBody chooses between bodyString,
     * the builder's bodyBytes and form parameters.
     */
    public ApiRequest(PostBuilder builder) {
        this.headers = new HashMap<>();
        this.bodyParams = new HashMap<>();
        this.encodedBodyParams = new HashMap<>();
        this.extraParams = new HashMap<>();
        this.queryParams = new HashMap<>();
        this.pathParams = new HashMap<>();
        this.files = new HashMap<>();
        this.bodyString = null;
        this.cachedString = null;
        this.bodyBytes = null;
        this.file = null;
        this.mediaType = null;
        this.cacheControl = null;
        this.executor = null;
        this.okHttpClient = null;
        this.url = null;
        this.type = null;
        this.method = builder.method;
        this.priority = builder.priority;
        this.originalUrl = builder.url;
        this.headers = builder.headers;
        // The body maps are shared with the builder as well. A bodyString set by setBody takes
        // precedence over them in getRequestBody.
        this.bodyParams = builder.bodyParams;
        this.encodedBodyParams = builder.encodedBodyParams;
        this.queryParams = builder.queryParams;
        this.pathParams = builder.pathParams;
        this.bodyString = builder.bodyString;
        this.cachedString = null;
        this.file = null;
        this.bodyBytes = builder.bodyBytes;
        this.cacheControl = null;
        this.executor = null;
        this.okHttpClient = builder.okHttpClient;
        this.url = null;
    }

    public final String getUrl() {
        String str2 = this.originalUrl;
        for (Map.Entry<String, String> next : this.pathParams.entrySet()) {
            // A null value becomes the text "null", as String.valueOf(Object) does.
            str2 = str2.replace("{" + next.getKey() + "}", String.valueOf(next.getValue()));
        }
        // HttpUrl.parse returns null for text it cannot parse as an http or https URL, so a bad
        // URL fails here with NullPointerException.
        HttpUrl.Builder newBuilder = HttpUrl.parse(str2).newBuilder();
        for (Map.Entry<String, String> next2 : this.queryParams.entrySet()) {
            newBuilder.addQueryParameter(next2.getKey(), next2.getValue());
        }
        return newBuilder.build().toString();
    }

    /**
     * These go into the same form as bodyParams but through addEncoded, so their text is sent as
     * already percent-encoded.
     */
    private HashMap<String, String> encodedBodyParams;
    private Priority priority;
    private Executor executor;
    private Bitmap.Config bitmapConfig;
    public String url;
    /**
     * Target type handed to the parser factory in the PARSED case.
     */
    public Type type;

    /**
     * Reads the response body according to responseType. Every branch catches its own exception
     * and returns a RequestResult wrapping an ANError instead of throwing, and any response type
     * not listed returns null. The STRING and JSON cases read the whole body as UTF-8 before
     * parsing.
     */
    public final RequestResult parseResponse(Response response) {
        switch (this.responseType) {
            case STRING:
                try {
                    return new RequestResult(Okio.buffer(response.body().source()).readUtf8());
                } catch (Exception e) {
                    return new RequestResult(new ANError((Throwable) e));
                }
            case JSON_ARRAY:
                try {
                    return new RequestResult(new JSONArray(Okio.buffer(response.body().source()).readUtf8()));
                } catch (Exception e) {
                    return new RequestResult(new ANError((Throwable) e));
                }
            case PARSED:
                try {
                    // Created here on first use if setBody has not done so already; both places
                    // build the same kind of JsonParserFactory.
                    if (ParseSettings.parserFactory == null) {
                        ParseSettings.parserFactory = new JsonParserFactory(new ChartSettingsHolder());
                    }
                    return new RequestResult(ParseSettings.parserFactory.getResponseParser(this.type).convert(response.body()));
                } catch (Exception e) {
                    return new RequestResult(new ANError((Throwable) e));
                }
            case PREFETCH:
                try {
                    // Skipping whatever is buffered until the source is exhausted drains the body
                    // completely without keeping it.
                    BufferedSource source = Okio.buffer(response.body().source());
                    while (!source.exhausted()) {
                        source.skip(source.buffer().size());
                    }
                    // The fixed text "prefetch" marks success, since no body is kept.
                    return new RequestResult("prefetch");
                } catch (Exception e) {
                    return new RequestResult(new ANError((Throwable) e));
                }
            case JSON_OBJECT:
                try {
                    return new RequestResult(new JSONObject(Okio.buffer(response.body().source()).readUtf8()));
                } catch (Exception e) {
                    return new RequestResult(new ANError((Throwable) e));
                }
            case BITMAP:
                // Decoding holds LOCK, so two bitmap responses are never decoded at once.
                // BitmapDecoder builds the RequestResult itself and is passed zero for maximum
                // width and height.
                synchronized (LOCK) {
                    try {
                        return BitmapDecoder.decode(response, 0, 0, bitmapConfig, new BitmapFactory.Options(), scaleType);
                    } catch (Exception e) {
                        return new RequestResult(new ANError((Throwable) e));
                    }
                }
            default:
                return null;
        }
    }

    /**
     * Reads the error response's body to the end as UTF-8 and drops the text, so the body is
     * consumed, then returns the same ANError. The null checks short-circuit left to right, so a
     * missing response, body or source is skipped. A read failure is printed and the error is
     * still returned.
     */
    public static ANError readErrorBody(ANError error) {
        try {
            if (!(error.response == null || error.response.body() == null || error.response.body().source() == null)) {
                Okio.buffer(error.response.body().source()).readUtf8();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    public final synchronized void release() {
    }

    /**
     * Picks exactly one body: bodyString as JSON if set, else bodyBytes with MARKDOWN_MEDIA_TYPE,
     * else a form built from both parameter maps. For example, a PostBuilder given setBody(obj)
     * and bodyParams sends only the JSON. With no string, bytes or parameters, the result is an
     * empty form.
     */
    public final RequestBody getRequestBody() {
        if (this.bodyString != null) {
            return RequestBody.create(JSON_MEDIA_TYPE, this.bodyString);
        }
        if (this.bodyBytes != null) {
            return RequestBody.create(MARKDOWN_MEDIA_TYPE, this.bodyBytes);
        }
        FormBody.Builder builder = new FormBody.Builder();
        // If adding any pair throws, the exception is printed and the form built so far is still
        // returned.
        try {
            for (Map.Entry next : this.bodyParams.entrySet()) {
                builder.add((String) next.getKey(), (String) next.getValue());
            }
            for (Map.Entry next2 : this.encodedBodyParams.entrySet()) {
                builder.addEncoded((String) next2.getKey(), (String) next2.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Copies each header pair into OkHttp Headers. Headers.Builder.add throws on names or values
     * it rejects; the exception is then printed and only the pairs added before it are kept.
     */
    public final Headers getHeaders() {
        Headers.Builder builder = new Headers.Builder();
        try {
            for (Map.Entry next : this.headers.entrySet()) {
                builder.add((String) next.getKey(), (String) next.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // The sequence number and request type are printed as fixed zeros, and the URL is the
        // template before getUrl's substitution.
        return "ANRequest{sequenceNumber='0, mMethod=" + method + ", mPriority=" + priority + ", mRequestType=0, mUrl=" + originalUrl + '}';
    }

    /**
     * Takes the request out of RequestRegistry's currentRequests while holding that collection's
     * monitor, the same lock ResponseDeliveryTask uses, so removals do not interleave. A failure
     * is printed and swallowed.
     */
    static void finishRequest(ApiRequest request, RequestResult result) {
        RequestRegistry registry = RequestRegistry.getInstance();
        synchronized (registry.currentRequests) {
            try {
                registry.currentRequests.remove(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static ResponseListener getResponseListener() {
        return null;
    }

    /**
     * Collects settings for a request with a body; T lets chained calls return the caller's
     * subclass type. Defaults are MEDIUM priority, method 1 and empty maps.
     */
    public static class PostBuilder<T extends PostBuilder> {
        public OkHttpClient okHttpClient;
        Priority priority;
        public HashMap<String, String> bodyParams;
        String bodyString;
        byte[] bodyBytes;
        HashMap<String, String> encodedBodyParams;
        public HashMap<String, String> headers;
        int method;
        public HashMap<String, String> pathParams;
        public HashMap<String, String> queryParams;
        String url;

        public PostBuilder(String str) {
            this.priority = Priority.MEDIUM;
            this.method = 1;
            this.bodyString = null;
            this.headers = new HashMap<>();
            this.bodyParams = new HashMap<>();
            this.encodedBodyParams = new HashMap<>();
            this.queryParams = new HashMap<>();
            this.pathParams = new HashMap<>();
            this.url = str;
            this.method = 1;
        }

        /**
         * Converts obj to JSON text through the shared parser factory, creating the factory if
         * parseResponse has not. The text replaces any earlier bodyString, and getRequestBody
         * later sends it ahead of bytes and form fields.
         */
        public final T setBody(Object obj) {
            if (ParseSettings.parserFactory == null) {
                ParseSettings.parserFactory = new JsonParserFactory(new ChartSettingsHolder());
            }
            this.bodyString = ParseSettings.parserFactory.toJsonString(obj);
            return (T) this;
        }
    }

    /**
     * Collects settings for a request without a body; the ApiRequest(GetBuilder) constructor reads
     * these fields directly.
     */
    public static class GetBuilder<T extends GetBuilder> {
        public OkHttpClient okHttpClient;
        Priority priority = Priority.MEDIUM;
        public HashMap<String, String> headers = new HashMap<>();
        public HashMap<String, String> pathParams;
        public HashMap<String, String> queryParams;
        String url;

        public GetBuilder(String str) {
            this.queryParams = new HashMap<>();
            this.pathParams = new HashMap<>();
            this.url = str;
        }
    }
}
