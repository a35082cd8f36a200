/*
 * Converts SimpleBeanAdapter objects to and from JSON. It passes the stored deserializer, field
 * indexer and field name writer to the object's writeSimple and readSimple.
 */
package o

import com.google.gson.stream.JsonToken

class BeanObjectAdapter(
    private val deserializer: JsonDeserializer,
    private val fieldIndexer: FieldIndexer,
    private val fieldWriter: FieldNameWriter
) : BaseAdapter(), GeneratedAdapter {

    override fun write(objectWriter: ObjectWriter, value: Any?) {
        if (value == null) {
            objectWriter.nullValue()
            return
        }
        (value as SimpleBeanAdapter).writeSimple(deserializer, objectWriter, fieldWriter)
    }

    override fun read(reader: ObjectReader): Any? {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        // Each read builds a new instance, so no value from an earlier read carries over.
        val simpleBeanAdapter = SimpleBeanAdapter()
        simpleBeanAdapter.readSimple(deserializer, reader, fieldIndexer)
        return simpleBeanAdapter
    }
}
