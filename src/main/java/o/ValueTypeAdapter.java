/*
 * Converts a StringHolder to and from a JSON object with a single string member, using numeric
 * name indexes from NameWriter and NameReader instead of literal names. Writing wraps the holder's
 * value in an object. Reading builds a fresh holder, fills its value from the matching name and
 * skips every other member.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ValueTypeAdapter
    extends StreamAdapter
    implements OptimizedAdapter {



    public ValueTypeAdapter(JsonContext context, NameReader nameReader,
            NameWriter nameWriter)
    {
        this.context = context;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonOutput jsonwriter, Object obj)
            throws IOException
    {
        if (obj == null)
        {
            jsonwriter.nullValue();
            return;
        }
        // Any non-null value must be a StringHolder; otherwise the cast throws ClassCastException.
        StringHolder holder = (StringHolder) obj;
        NameWriter writer = nameWriter;
        jsonwriter.beginObject();
        if (obj != holder.value)
        {
            // 289 is the name index of the value field
            writer.writeName(jsonwriter, 289);

            jsonwriter.value(holder.value);
        }
        jsonwriter.endObject();
    }

    @Override
    public final Object read(JsonInput jsonreader)
            throws IOException {
    if (jsonreader.peek() == JsonToken.NULL)
    {
        jsonreader.skipValue();
        return null;
    } else
    {
        StringHolder holder = new StringHolder();
        NameReader reader = nameReader;
        jsonreader.beginObject();
        do {
            if (!jsonreader.hasNext())
            {
                // The loop ends only when the object has no more members, and a repeated name
                // overwrites the earlier value.
                jsonreader.endObject();
                return holder;
            }
            // Unknown names fall to the default branch and their values are skipped, so extra
            // members are tolerated.
            int nameIndex = reader.nextNameIndex(jsonreader);
            boolean hasValue = jsonreader.peek() != JsonToken.NULL;
            switch (nameIndex)
            {
            default:
                jsonreader.skipValue();
                break;

            // 40 is the name index of the value field
            case 40:
                // A boolean token is stored as its text, so true becomes "true", and other tokens
                // are read with nextString. A JSON null clears the value and consumes the null
                // token.
                if (hasValue)
                    holder.value = (jsonreader.peek() != JsonToken.BOOLEAN ? jsonreader.nextString()
                            : Boolean.toString(jsonreader.nextBoolean()));
                else
                {
                    holder.value = null;
                    jsonreader.nextNull();
                }
                break;
            }
        } while (true);
    }
    }

    private JsonContext context;
    private NameReader nameReader;
    private NameWriter nameWriter;
}
