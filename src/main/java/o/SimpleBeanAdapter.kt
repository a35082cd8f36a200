/*
 * Adds one int field to the base bean, written under 34 before the base fields and read under 63.
 * Every other read number goes to the base readField.
 */
package o

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonToken

open class SimpleBeanAdapter : JsonBeanAdapter() {
    /**
     * A JSON null leaves this at its current value, which is 0 on a new instance.
     */
    private var intField: Int = 0

    fun writeSimple(
        deserializer: JsonDeserializer,
        objectWriter: ObjectWriter,
        fieldNameWriter: FieldNameWriter
    ) {
        objectWriter.beginObject()
        fieldNameWriter.writeFieldName(objectWriter, 34)
        objectWriter.value(intField)
        // The base fields follow in the same object, because writeFields adds no braces of its
        // own.
        writeFields(deserializer, objectWriter, fieldNameWriter)
        objectWriter.endObject()
    }

    fun readSimple(
        deserializer: JsonDeserializer,
        reader: ObjectReader,
        fieldIndexer: FieldIndexer
    ) {
        reader.beginObject()
        while (reader.hasNext()) {
            val token = fieldIndexer.readIndex(reader)
            val hasNext = reader.peek() != JsonToken.NULL
            when (token) {
                63 -> {
                    if (hasNext) {
                        try {
                            // A NumberFormatException from nextInt is rethrown as
                            // JsonSyntaxException.
                            intField = reader.nextInt()
                        } catch (e: NumberFormatException) {
                            throw JsonSyntaxException(e)
                        }
                    } else {
                        reader.nextNull()
                    }
                }
                else -> readField(deserializer, reader, token)
            }
        }
        reader.endObject()
    }
}
