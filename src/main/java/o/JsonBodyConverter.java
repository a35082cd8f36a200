/*
 * Converts an OkHttp response body into a T by reading its character stream as strict JSON with
 * the given type adapter.
 */
package o;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

final class JsonBodyConverter<T> implements MediaBrowserCompat {
  private final JsonConverter gson;
  private final JsonTypeAdapter<T> adapter;

  JsonBodyConverter(JsonConverter gson, JsonTypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public final Object convert(Object value) throws IOException {
    return this.readBody((ResponseBody) value);
  }

  private T readBody(ResponseBody value) throws IOException {
    final Reader reader = value.charStream();
    final JsonInput jsonReader = new JsonInput(reader);
    jsonReader.setLenient(false);
    try {
      return this.adapter.read(jsonReader);
    } finally {
      // Closing in finally releases the body whether the read succeeds or throws.
      value.close();
    }
  }
}
