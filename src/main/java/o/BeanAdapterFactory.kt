/*
 * Converts ExtendedBeanAdapter objects to and from JSON. The field-level work goes to the object's
 * own writeExtended and readExtended, using the deserializer, field indexer and field name writer
 * passed in at construction.
 */
package o

import com.google.gson.stream.JsonToken

class BeanAdapterFactory(
    private val deserializer: JsonDeserializer,
    private val fieldIndexer: FieldIndexer,
    private val fieldWriter: FieldNameWriter
) : BaseAdapter(), GeneratedAdapter {

    override fun write(objectWriter: ObjectWriter, value: Any?) {
        if (value == null) {
            objectWriter.nullValue()
            return
        }
        (value as ExtendedBeanAdapter).writeExtended(deserializer, objectWriter, fieldWriter)
    }

    override fun read(reader: ObjectReader): Any? {
        // A JSON null is consumed so the reader moves past it, and null is returned instead of an
        // empty object.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val extendedBeanAdapter = ExtendedBeanAdapter()
        extendedBeanAdapter.readExtended(deserializer, reader, fieldIndexer)
        return extendedBeanAdapter
    }
}
