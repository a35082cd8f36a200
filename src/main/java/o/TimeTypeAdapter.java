package o;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for java.sql.Time. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class TimeTypeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(JsonDeserializer hookManager, TypeToken<T> api) {
      // Only the exact Time class is matched, not subclasses. Returning null means this factory
      // does not handle the requested type.
      return api.rawType == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
    }
  };

  /**
   * The pattern uses a 12-hour clock with an AM/PM marker, for example "03:15:00 PM".
   */
  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public Time read(JsonReader api) throws IOException {
    return readTime(api);
  }
  @Override
  public void write(JsonWriter event, Time time) throws IOException {
    writeTime(event, time);
  }

  /**
   * The shared format forces both reading and writing to hold this lock.
   */
  private synchronized Time readTime(JsonReader api) throws IOException {
    if (api.peek() == JsonToken.NULL) {
      api.nextNull();
      return null;
    }
    try {
      Date date = format.parse(api.nextString());
      // Only time fields are parsed, so the date part is whatever SimpleDateFormat fills in by
      // default.
      return new Time(date.getTime());
    } catch (ParseException e) {
      throw new JsonSyntaxException(e);
    }
  }

  private synchronized void writeTime(JsonWriter event, Time time) throws IOException {
    // A null time is written as JSON null.
    event.value(time == null ? null : format.format(time));
  }
}
