/*
 * Converts EXTMNU01_RP.Cookies objects to and from JSON through JsonOutput and JsonInput, handling
 * five string fields: name, value, domain, expires and path. Keys are not spelled out here: write
 * passes numeric indexes to FieldNameWriter, and read gets each key as an index from FieldIndexer,
 * with different numbers on each side for the same field. A JSON null maps to a null object both
 * ways, and booleans are read back as their text.
 */
package o;

import com.torlavia.stockplus.trade.api.order.tr.model.stock.EXTMNU01_RP;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class CookiesTypeAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonConverter holder;
    private FieldIndexer nameReader;
    private FieldNameWriter writer;

    public CookiesTypeAdapter(JsonConverter holder, FieldIndexer nameReader, FieldNameWriter writer) {
        this.holder = holder;
        this.nameReader = nameReader;
        this.writer = writer;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        // A null value results only in the out.nullValue() call, with no object written.
        if (value == null) {
            out.nullValue();
            return;
        }
        // The cast throws ClassCastException for any other type; fields go out in the fixed order
        // name, value, domain, expires, path.
        EXTMNU01_RP.Cookies cookies = (EXTMNU01_RP.Cookies) value;
        FieldNameWriter writer = this.writer;
        out.beginObject();
        if ((Object) cookies != cookies.name) {
            // These numbers mean something only to FieldNameWriter; read gets other numbers for
            // the same fields from FieldIndexer.
            writer.writeName(out, 267);
            out.value(cookies.name);
        }
        if ((Object) cookies != cookies.value) {
            writer.writeName(out, 264);
            out.value(cookies.value);
        }
        if ((Object) cookies != cookies.domain) {
            writer.writeName(out, 158);
            out.value(cookies.domain);
        }
        if ((Object) cookies != cookies.expires) {
            writer.writeName(out, 54);
            out.value(cookies.expires);
        }
        if ((Object) cookies != cookies.path) {
            writer.writeName(out, 227);
            out.value(cookies.path);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonInput reader) throws IOException {
        // A top-level null is consumed with skipValue so the stream moves past it before null is
        // returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        EXTMNU01_RP.Cookies cookies = new EXTMNU01_RP.Cookies();
        FieldIndexer names = this.nameReader;
        reader.beginObject();
        // Every branch consumes exactly one value token (nextNull, nextString, nextBoolean or
        // skipValue), keeping hasNext aligned with the next key.
        while (reader.hasNext()) {
            // fieldIndex runs before the value is peeked, so it must leave the reader positioned
            // on the value.
            int index = names.fieldIndex(reader);
            boolean hasValue = true;
            // Null is checked before matching the key so each field branch can store null and pass
            // the token to nextNull().
            if (reader.peek() == JsonToken.NULL) {
                hasValue = false;
            }
            // Index 198 sets name, 212 value, 82 domain, 18 expires and
            // 263 path. Any other index has its value skipped. A repeated key overwrites
            // the earlier value, and absent keys keep the value from the constructor.
            if (index != 18) {
                if (index != 82) {
                    if (index != 198) {
                        if (index != 212) {
                            if (index != 263) {
                                reader.skipValue();
                            } else if (!hasValue) {
                                cookies.path = null;
                                reader.nextNull();
                            } else if (reader.peek() != JsonToken.BOOLEAN) {
                                cookies.path = reader.nextString();
                            } else {
                                // A boolean is stored as its text, so a true value for the path
                                // key stores the string "true".
                                cookies.path = Boolean.toString(reader.nextBoolean());
                            }
                        } else if (!hasValue) {
                            cookies.value = null;
                            reader.nextNull();
                        } else if (reader.peek() != JsonToken.BOOLEAN) {
                            cookies.value = reader.nextString();
                        } else {
                            cookies.value = Boolean.toString(reader.nextBoolean());
                        }
                    } else if (!hasValue) {
                        cookies.name = null;
                        reader.nextNull();
                    } else if (reader.peek() != JsonToken.BOOLEAN) {
                        cookies.name = reader.nextString();
                    } else {
                        cookies.name = Boolean.toString(reader.nextBoolean());
                    }
                } else if (!hasValue) {
                    cookies.domain = null;
                    reader.nextNull();
                } else if (reader.peek() != JsonToken.BOOLEAN) {
                    cookies.domain = reader.nextString();
                } else {
                    cookies.domain = Boolean.toString(reader.nextBoolean());
                }
            } else if (!hasValue) {
                cookies.expires = null;
                reader.nextNull();
            } else if (reader.peek() != JsonToken.BOOLEAN) {
                cookies.expires = reader.nextString();
            } else {
                cookies.expires = Boolean.toString(reader.nextBoolean());
            }
        }
        // Closes the object opened by beginObject; an empty object {} still yields a new Cookies.
        reader.endObject();
        return cookies;
    }
}
