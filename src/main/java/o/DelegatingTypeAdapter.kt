/*
 * Reads and writes JsonBeanAdapter values by letting each bean stream itself, passing along the
 * converter and the field reader or field writer; JSON null and Kotlin null map to each other in
 * both directions.
 */
package o

import com.google.gson.stream.JsonToken
import java.io.IOException

class DelegatingTypeAdapter(
    private val converter: JsonConverter?,
    private val fieldReader: JsonFieldReader?,
    private val fieldWriter: JsonFieldWriter?
) : JsonTypeAdapter<Any?>(), StreamingAdapter {

    @Throws(IOException::class)
    override fun write(writer: JsonOutput, value: Any?) {
        // A non-null value that is not a JsonBeanAdapter makes the cast throw ClassCastException.
        if (value == null) {
            writer.nullValue()
        } else {
            (value as JsonBeanAdapter).write(this.converter, writer, this.fieldWriter)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonInput): Any? {
        // A fresh bean is created for each non-null value and fills itself from the stream.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        } else {
            val value = JsonBeanAdapter()
            value.read(this.converter, reader, fieldReader)
            return value
        }
    }
}
