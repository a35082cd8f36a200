/*
 * Converts DataRecord objects to and from a JSON object whose property names are handled as
 * integer indexes rather than literal strings. write emits the properties in one fixed order and
 * passes an index for each name to the FieldNameWriter. It sends numbers through adapters looked
 * up from the JsonDeserializer. read takes properties in whatever order they arrive, asks the
 * FieldIndexer for an index and dispatches on it in a switch. The two directions use different
 * numberings, so an index used by write cannot be fed into the read switch. The three
 * collaborators are set once in the constructor, and the adapter keeps no other state between
 * calls.
 */
package app;

import o.ValueAdapter;
import o.JsonDeserializer;
import o.FieldIndexer;
import o.TypeAdapters;
import o.TypeToken;

import o.GeneratedAdapter;

import o.JsonOutput;

import o.JsonInput;

import o.FieldNameWriter;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Adapter for {@link DataRecord}; property names are written and resolved by index.
 */
public final class DataRecordAdapter extends ValueAdapter implements GeneratedAdapter
{
    /**
     * Source of the per-type adapters: write looks up the long and double adapters through it, and
     * read asks it for the boxed Boolean, Double and Long adapters.
     */
    private JsonDeserializer gson;
    /**
     * Used only by read, to turn each incoming property name into the integer that selects a
     * switch case.
     */
    private FieldIndexer indexResolver;
    /**
     * Used only by write, to emit each property name from its integer index.
     */
    private FieldNameWriter nameWriter;
    
    /**
     * Stores the collaborators as given. write needs gson and nameWriter, and read needs gson and
     * indexResolver.
     */
    public DataRecordAdapter(final JsonDeserializer gson, final FieldIndexer indexResolver, final FieldNameWriter nameWriter) {
        this.gson = gson;
        this.indexResolver = indexResolver;
        this.nameWriter = nameWriter;
    }
    
    /**
     * Writes the record as one JSON object, or a JSON null for a null value. The 33 properties
     * always appear in the order of the statements below, whatever order the fields are declared
     * in.
     */
    @Override
    public final void write(final JsonOutput jsonWriter, final Object value) throws IOException {
        // A null value becomes a JSON null and no object is opened, so the caller sees a single
        // value either way.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        // A value that is not a DataRecord fails with ClassCastException here, before any output
        // has been written.
        final DataRecord record = (DataRecord)value;
        // Copies the shared collaborators into locals once, because every property below uses
        // them.
        final JsonDeserializer gson = this.gson;
        final FieldNameWriter nameWriter = this.nameWriter;
        // Every property name inside this object is written through nameWriter by index, never as
        // a literal string.
        jsonWriter.beginObject();
        // a field is skipped only when it refers back to the record itself
        if (record.text1 != (Object)record) {
            // text1 goes out under index 3. A null text1 is still written, because null is never
            // the record itself. Only a field that holds the very record instance is left out.
            nameWriter.writeName(jsonWriter, 3);
            jsonWriter.value(record.text1);
        }
        if (record.text2 != (Object)record) {
            nameWriter.writeName(jsonWriter, 119);
            jsonWriter.value(record.text2);
        }
        if (record.text3 != (Object)record) {
            nameWriter.writeName(jsonWriter, 202);
            jsonWriter.value(record.text3);
        }
        if (record.text4 != (Object)record) {
            nameWriter.writeName(jsonWriter, 293);
            jsonWriter.value(record.text4);
        }
        if (record.text5 != (Object)record) {
            nameWriter.writeName(jsonWriter, 20);
            jsonWriter.value(record.text5);
        }
        if (record.text6 != (Object)record) {
            nameWriter.writeName(jsonWriter, 165);
            jsonWriter.value(record.text6);
        }
        if (record.text7 != (Object)record) {
            nameWriter.writeName(jsonWriter, 114);
            jsonWriter.value(record.text7);
        }
        if (record.text8 != (Object)record) {
            nameWriter.writeName(jsonWriter, 312);
            jsonWriter.value(record.text8);
        }
        if (record.text9 != (Object)record) {
            nameWriter.writeName(jsonWriter, 43);
            jsonWriter.value(record.text9);
        }
        // Unlike the text fields, the numeric properties have no self-reference check and are
        // always written. integer1 goes out under 76 and is read back under case 47.
        nameWriter.writeName(jsonWriter, 76);
        // The adapter is chosen from gson, the primitive long class and the current value. The
        // field is boxed to Long, so the same adapter write call serves every numeric property.
        final Class<Long> type = long.class;
        final Long integer1 = record.integer1;
        TypeAdapters.getAdapter(gson, type, integer1).write(jsonWriter, integer1);
        nameWriter.writeName(jsonWriter, 13);
        // Each decimal property repeats the same three steps with the primitive double class: pick
        // the class, box the field, then let the looked-up adapter write it.
        final Class<Double> type2 = double.class;
        final Double decimal1 = record.decimal1;
        TypeAdapters.getAdapter(gson, type2, decimal1).write(jsonWriter, decimal1);
        nameWriter.writeName(jsonWriter, 46);
        final Class<Double> type3 = double.class;
        final Double decimal2 = record.decimal2;
        TypeAdapters.getAdapter(gson, type3, decimal2).write(jsonWriter, decimal2);
        nameWriter.writeName(jsonWriter, 161);
        final Class<Double> type4 = double.class;
        final Double decimal3 = record.decimal3;
        TypeAdapters.getAdapter(gson, type4, decimal3).write(jsonWriter, decimal3);
        // Flags are passed straight to the output's value method with no adapter lookup and no
        // skip check. flag1 is written under 72 and read under 310.
        nameWriter.writeName(jsonWriter, 72);
        jsonWriter.value(record.flag1);
        // text10 is written under 286 but recognized on read under case 314.
        if (record.text10 != (Object)record) {
            nameWriter.writeName(jsonWriter, 286);
            jsonWriter.value(record.text10);
        }
        if (record.text11 != (Object)record) {
            nameWriter.writeName(jsonWriter, 193);
            jsonWriter.value(record.text11);
        }
        // The name indexes follow no numeric order. flag2 is written under 4, which is the same
        // value as a read index for no field.
        nameWriter.writeName(jsonWriter, 4);
        jsonWriter.value(record.flag2);
        if (record.text12 != (Object)record) {
            nameWriter.writeName(jsonWriter, 187);
            jsonWriter.value(record.text12);
        }
        nameWriter.writeName(jsonWriter, 110);
        jsonWriter.value(record.flag3);
        nameWriter.writeName(jsonWriter, 91);
        final Class<Double> type5 = double.class;
        final Double decimal4 = record.decimal4;
        // decimal4 goes out under 91 and comes back under case 285.
        TypeAdapters.getAdapter(gson, type5, decimal4).write(jsonWriter, decimal4);
        nameWriter.writeName(jsonWriter, 123);
        jsonWriter.value(record.flag4);
        nameWriter.writeName(jsonWriter, 189);
        jsonWriter.value(record.flag5);
        // text13 is written under 82 and read under 252.
        if (record.text13 != (Object)record) {
            nameWriter.writeName(jsonWriter, 82);
            jsonWriter.value(record.text13);
        }
        nameWriter.writeName(jsonWriter, 133);
        jsonWriter.value(record.flag6);
        nameWriter.writeName(jsonWriter, 151);
        jsonWriter.value(record.flag7);
        nameWriter.writeName(jsonWriter, 27);
        final Class<Long> type6 = long.class;
        final Long integer2 = record.integer2;
        // integer2 is written under 27 and read under case 34, again through the long adapter with
        // the value boxed.
        TypeAdapters.getAdapter(gson, type6, integer2).write(jsonWriter, integer2);
        if (record.text14 != (Object)record) {
            nameWriter.writeName(jsonWriter, 50);
            jsonWriter.value(record.text14);
        }
        nameWriter.writeName(jsonWriter, 85);
        jsonWriter.value(record.flag8);
        nameWriter.writeName(jsonWriter, 210);
        final Class<Double> type7 = double.class;
        final Double decimal5 = record.decimal5;
        TypeAdapters.getAdapter(gson, type7, decimal5).write(jsonWriter, decimal5);
        nameWriter.writeName(jsonWriter, 305);
        final Class<Double> type8 = double.class;
        final Double decimal6 = record.decimal6;
        TypeAdapters.getAdapter(gson, type8, decimal6).write(jsonWriter, decimal6);
        nameWriter.writeName(jsonWriter, 95);
        final Class<Double> type9 = double.class;
        final Double decimal7 = record.decimal7;
        TypeAdapters.getAdapter(gson, type9, decimal7).write(jsonWriter, decimal7);
        nameWriter.writeName(jsonWriter, 299);
        final Class<Double> type10 = double.class;
        final Double decimal8 = record.decimal8;
        TypeAdapters.getAdapter(gson, type10, decimal8).write(jsonWriter, decimal8);
        // text15 is the last property emitted, under 173, and it is read back under case 19.
        if (record.text15 != (Object)record) {
            nameWriter.writeName(jsonWriter, 173);
            jsonWriter.value(record.text15);
        }
        // The object is always non-empty: the 2 integer, 8 decimal and 8 flag properties are
        // written unconditionally, so at least 18 names appear even when all 15 text fields are
        // skipped.
        jsonWriter.endObject();
    }
    
    /**
     * Builds a DataRecord from one JSON object, or returns null for a JSON null. Properties may
     * come in any order. A name that appears twice leaves the field with the later value, because
     * each case simply assigns.
     */
    @Override
    public final Object read(final JsonInput jsonReader) throws IOException {
        // The null token is consumed so the reader is past this value when null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Starts from a new record, so any property missing from the input, or a non-text property
        // given as null, keeps the value the DataRecord constructor left in it.
        final DataRecord record = new DataRecord();
        final JsonDeserializer gson = this.gson;
        final FieldIndexer indexResolver = this.indexResolver;
        jsonReader.beginObject();
        // Each pass handles exactly one name and its value, and every branch consumes the value,
        // so the reader stays in step until the object's end.
        while (jsonReader.hasNext()) {
            // readIndex is expected to consume the property name and leave the reader on its
            // value, because every branch below peeks at or consumes that value next. The numbers
            // it returns are a separate numbering from the ones passed to writeName: text1 is
            // written under 3 but read under case 137, and text5 is written under 20 but read
            // under 308.
            final int index = indexResolver.readIndex(jsonReader);
            // The null check is made once, before dispatch. The text cases peek again afterwards
            // only to tell a boolean apart from other tokens.
            final boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                // Names the resolver maps to no listed case, for example names this record does
                // not declare, have their value skipped so the loop can continue with the next
                // property.
                default: {
                    jsonReader.skipValue();
                    continue;
                }
                // Text property pattern, repeated for all fifteen text fields. A JSON null stores
                // null in the field explicitly. A boolean token is stored as its string form, so
                // true becomes "true". Any other token is read with nextString.
                case 314: {
                    if (!notNull) {
                        record.text10 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text10;
                    // Reading a boolean token with nextString is avoided here; the boolean is read
                    // with nextBoolean and converted instead.
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text10 = jsonReader.nextString();
                    }
                    else {
                        text10 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text10 = text10;
                    continue;
                }
                // Flag pattern: a JSON null is consumed and flag1 is left untouched. Any other
                // value is read with the Boolean adapter from gson and cast to Boolean.
                case 310: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag1 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                // text5 arrives under 308 although write emitted it under 20.
                case 308: {
                    if (!notNull) {
                        record.text5 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text5;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text5 = jsonReader.nextString();
                    }
                    else {
                        text5 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text5 = text5;
                    continue;
                }
                // Decimal pattern: the boxed Double adapter reads the value and the (double) cast
                // unboxes it. Because the null token was already handled, the adapter is only
                // reached for a non-null token. decimal6 was written under 305.
                case 304: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal6 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                case 291: {
                    if (!notNull) {
                        record.text9 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text9;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text9 = jsonReader.nextString();
                    }
                    else {
                        text9 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text9 = text9;
                    continue;
                }
                case 285: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal4 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                // flag8 was written under 85 but is recognized here under 281.
                case 281: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag8 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                case 278: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag7 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                case 252: {
                    if (!notNull) {
                        record.text13 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text13;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text13 = jsonReader.nextString();
                    }
                    else {
                        text13 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text13 = text13;
                    continue;
                }
                // decimal3 was written under 161 and is read under 250.
                case 250: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal3 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                case 249: {
                    if (!notNull) {
                        record.text8 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text8;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text8 = jsonReader.nextString();
                    }
                    else {
                        text8 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text8 = text8;
                    continue;
                }
                case 225: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag5 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                case 222: {
                    if (!notNull) {
                        record.text2 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text2;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text2 = jsonReader.nextString();
                    }
                    else {
                        text2 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text2 = text2;
                    continue;
                }
                case 221: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal8 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                // flag2 is read under 206 but was written under 4.
                case 206: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag2 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                case 186: {
                    if (!notNull) {
                        record.text14 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text14;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text14 = jsonReader.nextString();
                    }
                    else {
                        text14 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text14 = text14;
                    continue;
                }
                case 181: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag6 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                // Case 165 reads flag4, while write used 165 for text6. This is an example of the
                // two numberings reusing the same value for different fields.
                case 165: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag4 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                case 157: {
                    if (!notNull) {
                        record.text3 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text3;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text3 = jsonReader.nextString();
                    }
                    else {
                        text3 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text3 = text3;
                    continue;
                }
                case 146: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal5 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                // text1 reads under 137 after being written under 3, as the earlier comment shows.
                case 137: {
                    if (!notNull) {
                        record.text1 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text1;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text1 = jsonReader.nextString();
                    }
                    else {
                        text1 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text1 = text1;
                    continue;
                }
                case 115: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.flag3 = (Boolean)gson.getAdapter(new TypeToken(Boolean.class)).read(jsonReader);
                    continue;
                }
                case 113: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal1 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                case 102: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal2 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                case 90: {
                    if (!notNull) {
                        record.text7 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text7;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text7 = jsonReader.nextString();
                    }
                    else {
                        text7 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text7 = text7;
                    continue;
                }
                case 74: {
                    if (!notNull) {
                        record.text12 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text12;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text12 = jsonReader.nextString();
                    }
                    else {
                        text12 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text12 = text12;
                    continue;
                }
                // integer1 reads through the boxed Long adapter, and the (long) cast unboxes the
                // result. A JSON null leaves the field at its constructed value.
                case 47: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.integer1 = (long)gson.getAdapter(new TypeToken(Long.class)).read(jsonReader);
                    continue;
                }
                // integer2 uses the same Long path under 34. It was written under 27.
                case 34: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.integer2 = (long)gson.getAdapter(new TypeToken(Long.class)).read(jsonReader);
                    continue;
                }
                case 31: {
                    if (!notNull) {
                        jsonReader.nextNull();
                        continue;
                    }
                    record.decimal7 = (double)gson.getAdapter(new TypeToken(Double.class)).read(jsonReader);
                    continue;
                }
                case 28: {
                    if (!notNull) {
                        record.text4 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text4;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text4 = jsonReader.nextString();
                    }
                    else {
                        text4 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text4 = text4;
                    continue;
                }
                // text15 is read under 19, close to the low end of the read numbering, while write
                // emitted it last under 173.
                case 19: {
                    if (!notNull) {
                        record.text15 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text15;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text15 = jsonReader.nextString();
                    }
                    else {
                        text15 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text15 = text15;
                    continue;
                }
                case 9: {
                    if (!notNull) {
                        record.text11 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text11;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text11 = jsonReader.nextString();
                    }
                    else {
                        text11 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text11 = text11;
                    continue;
                }
                // Case 1 is the smallest read index, and it belongs to text6, which write emitted
                // under 165.
                case 1: {
                    if (!notNull) {
                        record.text6 = null;
                        jsonReader.nextNull();
                        continue;
                    }
                    String text6;
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        text6 = jsonReader.nextString();
                    }
                    else {
                        text6 = Boolean.toString(jsonReader.nextBoolean());
                    }
                    record.text6 = text6;
                    continue;
                }
            }
        }
        // hasNext has returned false, so the reader is at the closing brace, which must be
        // consumed before the record is handed back.
        jsonReader.endObject();
        // The returned record holds every property the input supplied, and the constructor's
        // values elsewhere.
        return record;
    }
}
