/*
 * Converts NumericModels.Record to and from a JSON object holding six long values. Property names
 * are written by numeric id through FieldNameWriter and recognised on input by numeric index from
 * FieldIndexer, and the two numberings are separate. Values are converted by adapters obtained
 * from the shared JsonDeserializer. A JSON null at the top maps to a null record, and a null
 * property leaves its field unset.
 */
package app;

import o.GeneratedAdapter;

import o.JsonTypeAdapter;

import o.JsonDeserializer;

import o.FieldIndexer;

import o.TypeKey;

import o.TypeAdapters;

import o.JsonOutput;

import o.JsonInput;

import o.FieldNameWriter;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NumericRecordAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    /**
     * Supplies the Long adapters used in both directions.
     */
    private JsonDeserializer deserializer;
    /**
     * Maps each incoming property name to the index switched on in read.
     */
    private FieldIndexer nameReader;
    private FieldNameWriter nameWriter;

    public NumericRecordAdapter(JsonDeserializer jsonEngine, FieldIndexer fieldNameReader, FieldNameWriter fieldNameWriter) {
        this.deserializer = jsonEngine;
        this.nameReader = fieldNameReader;
        this.nameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            NumericModels.Record record = (NumericModels.Record) obj;
            FieldNameWriter names = this.nameWriter;
            writer.beginObject();
            // Each field is preceded by its name id, in the order first through sixth: 32, 265,
            // 81, 301, 6, 292.
            names.writeName(writer, 32);
            Long first = record.first;
            // The adapter is looked up for the primitive long type with the field's current value.
            TypeAdapters.getAdapter(this.deserializer, Long.TYPE, first).write(writer, first);
            names.writeName(writer, 265);
            Long second = record.second;
            TypeAdapters.getAdapter(this.deserializer, Long.TYPE, second).write(writer, second);
            names.writeName(writer, 81);
            Long third = record.third;
            TypeAdapters.getAdapter(this.deserializer, Long.TYPE, third).write(writer, third);
            names.writeName(writer, 301);
            Long fourth = record.fourth;
            TypeAdapters.getAdapter(this.deserializer, Long.TYPE, fourth).write(writer, fourth);
            names.writeName(writer, 6);
            Long fifth = record.fifth;
            TypeAdapters.getAdapter(this.deserializer, Long.TYPE, fifth).write(writer, fifth);
            names.writeName(writer, 292);
            Long sixth = record.sixth;
            TypeAdapters.getAdapter(this.deserializer, Long.TYPE, sixth).write(writer, sixth);
            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonInput reader) throws IOException {
        // The null token is consumed before returning, so the caller's reader stays positioned
        // after this value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        NumericModels.Record record = new NumericModels.Record();
        reader.beginObject();
        while (reader.hasNext()) {
            boolean hasValue;
            // The name is consumed first, so the peek below looks at the property value.
            int fieldIndex = this.nameReader.fieldIndex(reader);
            if (reader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            // Reader indices map as 170 first, 136 second, 238 third, 81 fourth, 97 fifth and 125
            // sixth, which differ from the write ids.
            switch (fieldIndex) {
                case 81:
                    if (hasValue) {
                        // Unboxing happens only when hasValue is true, so a JSON null never
                        // reaches longValue here.
                        record.fourth = ((Long) this.deserializer.getAdapter(new TypeKey(Long.class)).read(reader)).longValue();
                        break;
                    }
                    // A null value is consumed and the field keeps whatever the new record holds.
                    reader.nextNull();
                    break;
                case 97:
                    if (hasValue) {
                        record.fifth = ((Long) this.deserializer.getAdapter(new TypeKey(Long.class)).read(reader)).longValue();
                        break;
                    }
                    reader.nextNull();
                    break;
                case 125:
                    if (hasValue) {
                        record.sixth = ((Long) this.deserializer.getAdapter(new TypeKey(Long.class)).read(reader)).longValue();
                        break;
                    }
                    reader.nextNull();
                    break;
                case 136:
                    if (hasValue) {
                        record.second = ((Long) this.deserializer.getAdapter(new TypeKey(Long.class)).read(reader)).longValue();
                        break;
                    }
                    reader.nextNull();
                    break;
                case 170:
                    if (hasValue) {
                        record.first = ((Long) this.deserializer.getAdapter(new TypeKey(Long.class)).read(reader)).longValue();
                        break;
                    }
                    reader.nextNull();
                    break;
                case 238:
                    if (hasValue) {
                        record.third = ((Long) this.deserializer.getAdapter(new TypeKey(Long.class)).read(reader)).longValue();
                        break;
                    }
                    reader.nextNull();
                    break;
                default:
                    // Properties with any other index are skipped, so unknown input does not fail
                    // the read.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return record;
    }
}
