/*
 * Adds ownership figures and a nested Investor to the base bean and serializes them as one JSON
 * object that also holds the inherited fields. Writing emits this class's numbered keys and then
 * calls writeFields for the base keys before closing the object. Reading loops over the keys,
 * handles six numbers itself and passes every other number to readField. Keys are numbers from
 * FieldIndexer on read and to FieldNameWriter on write, and none of the six own fields uses the
 * same number on both sides.
 */
package o

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonToken

open class ExtendedBeanAdapter : JsonBeanAdapter() {

    /**
     * Read under 143 through the deserializer's Investor adapter and written under 229. A JSON
     * null sets it to null.
     */
    @FieldAlias
    @JvmField
    var investor: Investor? = null
    /**
     * Read under 168 and written under 283. A JSON null leaves the current value, which is 0.0 on
     * a new instance.
     */
    @JvmField
    var foreignOwnershipRate: Double = 0.0
    /**
     * Read under 298 and written under 250, with the same null rule as foreignOwnershipRate.
     */
    private var extraDouble2: Double = 0.0
    /**
     * Read under 93 and written under 277. A JSON boolean is stored as its text, so true becomes
     * "true", and a JSON null sets this to null.
     */
    private var extraString: String? = null
    @JvmField
    var foreignOwnedShares: Int = 0
    /**
     * Read under 189 and written under 200 as a plain int, with no adapter lookup.
     */
    var intField2: Int = 0

    /**
     * Own fields are written first, then the base fields inside the same object. Read and write
     * numbers differ: foreignOwnedShares is read under 166 but written under 52.
     */
    fun writeExtended(
        deserializer: JsonDeserializer,
        objectWriter: ObjectWriter,
        fieldNameWriter: FieldNameWriter
    ) {
        objectWriter.beginObject()
        if ((this as Any) !== extraString) {
            fieldNameWriter.writeFieldName(objectWriter, 277)
            objectWriter.value(extraString)
        }
        // Doubles are written through the adapter the deserializer supplies for Double, not
        // through objectWriter.value, so that adapter decides how the number appears.
        fieldNameWriter.writeFieldName(objectWriter, 283)
        TypeAdapters.getAdapter(
            deserializer,
            Double::class.java,
            foreignOwnershipRate
        ).write(objectWriter, java.lang.Double.valueOf(foreignOwnershipRate))
        fieldNameWriter.writeFieldName(objectWriter, 250)
        TypeAdapters.getAdapter(
            deserializer,
            Double::class.java,
            extraDouble2
        ).write(objectWriter, java.lang.Double.valueOf(extraDouble2))
        fieldNameWriter.writeFieldName(objectWriter, 200)
        objectWriter.value(intField2)
        fieldNameWriter.writeFieldName(objectWriter, 52)
        objectWriter.value(foreignOwnedShares)
        if ((this as Any) !== investor) {
            fieldNameWriter.writeFieldName(objectWriter, 229)
            TypeAdapters.getAdapter(
                deserializer,
                Investor::class.java,
                investor
            ).write(objectWriter, investor)
        }
        // The base fields are added before endObject. writeFields neither opens nor closes an
        // object, so both sets of keys share this one.
        writeFields(deserializer, objectWriter, fieldNameWriter)
        objectWriter.endObject()
    }

    fun readExtended(
        deserializer: JsonDeserializer,
        reader: ObjectReader,
        fieldIndexer: FieldIndexer
    ) {
        reader.beginObject()
        while (reader.hasNext()) {
            // readIndex consumes the key and returns its number, and only then does peek see the
            // value, so these two calls must stay in this order.
            val token = fieldIndexer.readIndex(reader)
            // True when the value is not JSON null. Every branch must still consume exactly one
            // value so the loop stays lined up with the next key.
            val readResult = reader.peek() != JsonToken.NULL
            when (token) {
                166 -> {
                    if (readResult) {
                        try {
                            // A NumberFormatException from nextInt is rethrown as
                            // JsonSyntaxException.
                            foreignOwnedShares = reader.nextInt()
                        } catch (e: NumberFormatException) {
                            throw JsonSyntaxException(e)
                        }
                    } else {
                        reader.nextNull()
                    }
                }
                93 -> {
                    if (readResult) {
                        extraString = if (reader.peek() != JsonToken.BOOLEAN) {
                            reader.nextString()
                        } else {
                            reader.nextBoolean().toString()
                        }
                    } else {
                        extraString = null
                        reader.nextNull()
                    }
                }
                143 -> {
                    if (readResult) {
                        // The result is cast to a nullable Investor, so a null from the adapter is
                        // stored as null.
                        investor = deserializer.getAdapter(
                            ClassTypeAdapter(
                                Investor::class.java
                            )
                        ).read(reader) as Investor?
                    } else {
                        investor = null
                        reader.nextNull()
                    }
                }
                298 -> {
                    if (readResult) {
                        extraDouble2 = deserializer.getAdapter(
                            ClassTypeAdapter(
                                Double::class.javaObjectType
                            )
                        ).read(reader) as Double
                    } else {
                        reader.nextNull()
                    }
                }
                168 -> {
                    if (readResult) {
                        foreignOwnershipRate = deserializer.getAdapter(
                            ClassTypeAdapter(
                                Double::class.javaObjectType
                            )
                        ).read(reader) as Double
                    } else {
                        reader.nextNull()
                    }
                }
                189 -> {
                    if (readResult) {
                        try {
                            intField2 = reader.nextInt()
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

    /**
     * A nested object whose fields are all Long and default to 0. The enclosing class reads it and
     * writes it whole through the deserializer's adapter for this class.
     */
    class Investor {
        @JvmField
        var individualVolume: Long = 0

        // Read by name through reflection elsewhere
        @JvmField
        var `INotificationSideChannel$Default`: Long = 0
        @JvmField
        var foreignVolume: Long = 0
        @JvmField
        var institutionVolume: Long = 0
        @JvmField
        var corporateVolume: Long = 0
        @JvmField
        var programVolume: Long = 0
    }
}
