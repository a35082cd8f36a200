/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern, using the
 * default locale's month names. FACTORY hands out a new instance only when the requested raw type
 * is java.sql.Date. read and write delegate to synchronized helpers that share one
 * SimpleDateFormat.
 */
package o;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class setup extends JsonTypeAdapter {
   public static final JsonTypeAdapterFactory FACTORY = new JsonTypeAdapterFactory() {
      // Returns null for any other type, so the factory declines it.
      public final <T> JsonTypeAdapter<T> create(JsonDeserializer owner, TypeKey<T> type) {
         return (JsonTypeAdapter<T>)(type.rawType == Date.class ? new setup() : null);
      }
   };
   private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

   public final Object read(JsonInput reader) throws IOException {
      return this.readDate(reader);
   }

   public final void write(JsonOutput writer, Object value) throws IOException {
      this.writeDate(writer, (Date)value);
   }

   /**
    * Synchronized because SimpleDateFormat is not thread-safe. A JSON null is consumed and
    * returned as null, and unparseable text raises JsonSyntaxException wrapping the
    * ParseException.
    */
   private synchronized Date readDate(JsonInput reader) throws IOException {
      Date date;
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         date = null;
      } else {
         try {
            date = new Date(this.dateFormat.parse(reader.nextString()).getTime());
         } catch (ParseException e) {
            throw new JsonSyntaxException(e);
         }
      }

      return date;
   }

   /**
    * A null date passes null to writer.value.
    */
   private synchronized void writeDate(JsonOutput writer, Date date) throws IOException {
      String text;
      if (date == null) {
         text = null;
      } else {
         text = this.dateFormat.format(date);
      }

      writer.value(text);
   }
}
