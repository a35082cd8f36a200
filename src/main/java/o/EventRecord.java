/*
 * Builds an event record from a RecordSource plus an event code, and moves it to and from JSON
 * using numbered field names. The `of` factories copy the source's strings, set the version to a
 * fixed literal, and can also take extra data or a replacement fourth value. Output goes through
 * write, which wraps the members that writeFields emits in one object. Input goes through
 * INotificationSideChannel, which walks an object's members and hands each member's number to
 * readField. Names never appear here as text: FieldNameWriter turns a number into a name on
 * output, and FieldIndexer turns an incoming member into a number.
 */
package o;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class EventRecord
{
    /**
     * Supplies the strings a record copies when it is created; each factory calls these getters
     * once, except that fourth is not called when the caller passes its own fourth value.
     */
    public interface RecordSource
    {

        String first();

        String second();

        String third();

        String fourth();

        String fifth();
    }

    /**
     * Event code; writeFields always writes it first, and readField fills it back only from a
     * non-null value.
     */
    public int code;
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String version;
    /**
     * Optional payload, set only by the factory that takes data; the other two factories leave it
     * null.
     */
    public String extra;

    public EventRecord()
    {
    }

    public static EventRecord of(final RecordSource channel, final int eventCode)
    {
        final EventRecord record = new EventRecord();
        record.code = eventCode;
        record.first = channel.first();
        record.second = channel.second();
        record.third = channel.third();
        record.fourth = channel.fourth();
        record.version = "1.6.0";
        record.fifth = channel.fifth();
        return record;
    }

    /**
     * Same as the two-argument factory, but also stores data in extra.
     */
    public static EventRecord of(final RecordSource channel, final int eventCode, final String data)
    {
        final EventRecord record = new EventRecord();
        record.code = eventCode;
        record.first = channel.first();
        record.second = channel.second();
        record.third = channel.third();
        record.fourth = channel.fourth();
        record.version = "1.6.0";
        record.extra = data;
        record.fifth = channel.fifth();
        return record;
    }

    /**
     * Takes the fourth value from the caller, and channel.fourth() is never called; extra stays
     * null.
     */
    public static EventRecord of(final String fourth, final RecordSource channel, final int eventCode)
    {
        final EventRecord record = new EventRecord();
        record.code = eventCode;
        record.first = channel.first();
        record.second = channel.second();
        record.third = channel.third();
        record.fourth = fourth;
        record.version = "1.6.0";
        record.fifth = channel.fifth();
        return record;
    }

    /**
     * Reads one JSON object into this record: for each member the indexer yields a number, and
     * readField consumes that member's value. Unrecognized members are skipped, so unknown names
     * do not abort the read. Fields missing from the input keep whatever they held before. The
     * reader must be positioned at the start of an object.
     */
    public void INotificationSideChannel(final JsonContext deserializer, final JsonInput in,
                     final FieldIndexer indexer) throws IOException
    {
        in.beginObject();
        while (in.hasNext())
            readField(deserializer, in, indexer.indexOf(in));
        in.endObject();
    }

    protected void writeFields(final JsonContext deserializer, final JsonOutput out,
                               final FieldNameWriter nameWriter) throws IOException
    {
        // The code is written unconditionally and is always the first member of the output object.
        nameWriter.writeName(out, 121);
        out.value(Integer.valueOf(code));
        // compared against this, so every field is written, null or not
        if ((Object) this != first)
        {
            nameWriter.writeName(out, 201);
            out.value(first);
        }
        if ((Object) this != second)
        {
            nameWriter.writeName(out, 26);
            out.value(second);
        }
        if ((Object) this != third)
        {
            nameWriter.writeName(out, 239);
            out.value(third);
        }
        if ((Object) this != fourth)
        {
            nameWriter.writeName(out, 8);
            out.value(fourth);
        }
        if ((Object) this != version)
        {
            nameWriter.writeName(out, 56);
            out.value(version);
        }
        if ((Object) this != extra)
        {
            nameWriter.writeName(out, 170);
            out.value(extra);
        }
        if ((Object) this != fifth)
        {
            nameWriter.writeName(out, 261);
            out.value(fifth);
        }
    }

    /**
     * Consumes exactly one value for the member numbered index; the loop body runs once and then
     * returns. For string fields a JSON boolean is accepted and stored as "true" or "false". A
     * JSON null sets the field to null and consumes the null token.
     */
    protected void readField(final JsonContext deserializer, final JsonInput in,
                             final int index) throws IOException
    {
        while (true)
        {
            // Peeked once up front; the string branches peek again to tell a boolean apart from
            // other tokens.
            final boolean notNull = in.peek() != JsonToken.NULL;
            switch (index)
            {
            case 6:
            case 37:
            case 273:
            case 303:
                // these indices name no field kept here: their value is skipped
                in.skipValue();
                break;
            case 85:
                if (notNull)
                {
                    if (in.peek() != JsonToken.BOOLEAN)
                        fifth = in.nextString();
                    else
                        fifth = Boolean.toString(in.nextBoolean());
                } else
                {
                    fifth = null;
                    in.nextNull();
                }
                break;
            // A null code is consumed but leaves code unchanged, unlike the string fields, which
            // are cleared. A value that nextInt rejects as a number surfaces as
            // JsonSyntaxException.
            case 315:
                if (notNull)
                {
                    try
                    {
                        code = in.nextInt();
                    } catch (NumberFormatException e)
                    {
                        throw new JsonSyntaxException(e);
                    }
                } else
                {
                    in.nextNull();
                }
                break;
            case 169:
                if (notNull)
                {
                    if (in.peek() != JsonToken.BOOLEAN)
                        third = in.nextString();
                    else
                        third = Boolean.toString(in.nextBoolean());
                } else
                {
                    third = null;
                    in.nextNull();
                }
                break;
            case 187:
                if (notNull)
                {
                    if (in.peek() != JsonToken.BOOLEAN)
                        extra = in.nextString();
                    else
                        extra = Boolean.toString(in.nextBoolean());
                } else
                {
                    extra = null;
                    in.nextNull();
                }
                break;
            case 38:
                if (notNull)
                {
                    if (in.peek() != JsonToken.BOOLEAN)
                        first = in.nextString();
                    else
                        first = Boolean.toString(in.nextBoolean());
                } else
                {
                    first = null;
                    in.nextNull();
                }
                break;
            case 105:
                if (notNull)
                {
                    if (in.peek() != JsonToken.BOOLEAN)
                        fourth = in.nextString();
                    else
                        fourth = Boolean.toString(in.nextBoolean());
                } else
                {
                    fourth = null;
                    in.nextNull();
                }
                break;
            case 50:
                if (notNull)
                {
                    if (in.peek() != JsonToken.BOOLEAN)
                        version = in.nextString();
                    else
                        version = Boolean.toString(in.nextBoolean());
                } else
                {
                    version = null;
                    in.nextNull();
                }
                break;
            case 121:
                if (notNull)
                {
                    if (in.peek() != JsonToken.BOOLEAN)
                        second = in.nextString();
                    else
                        second = Boolean.toString(in.nextBoolean());
                } else
                {
                    second = null;
                    in.nextNull();
                }
                break;
            // Any index not listed is skipped too, so the reader stays in step with the object's
            // members.
            default:
                in.skipValue();
                break;
            }
            return;
        }
    }

    /**
     * The object braces come from here, so writeFields only has to emit members.
     */
    public void write(final JsonContext deserializer, final JsonOutput out,
                      final FieldNameWriter nameWriter) throws IOException
    {
        out.beginObject();
        writeFields(deserializer, out, nameWriter);
        out.endObject();
    }
}
