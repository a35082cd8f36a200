/*
 * Holds date, price, volume and time values alongside unnamed string, long and boolean fields, and
 * converts them to and from a JSON object whose keys are numbers. readField stores one value under
 * its read number. read and write wrap a readField loop and writeFields in an object. Subclasses
 * call writeFields and readField inside their own object handling, so their extra keys share the
 * same object. Reading and writing number the fields independently: for example, 146 is read into
 * openPrice but written from volume.
 */
package o

import com.google.gson.stream.JsonToken

/**
 * date, declared next, is read under 48 and written under 281. Like the other string fields, it
 * becomes null when the JSON value is null.
 */
open class JsonBeanAdapter {
    // The names the chart top bar reads (ChartTopLayout); the code does not say which stored field is which
    // price, so they follow the order of the fields.
    @JvmField
    var date: String? = null
    /**
     * Read under 146 and written under 210. As with every Double and Long here, a JSON null leaves
     * the current value, which is 0.0 or 0 on a new object.
     */
    @JvmField
    var openPrice: Double = 0.0
    /**
     * Read under 186, written under 50.
     */
    private var stringField2: String? = null
    /**
     * Read under 278 through the Boolean adapter and written under 151 as a raw boolean. A JSON
     * null keeps the current value, which is false on a new object.
     */
    private var flag: Boolean = false
    /**
     * Read under 131 and written under 137, the number that reads into stringField5.
     */
    private var stringField3: String? = null
    /**
     * Read under 11 and written under 0x7f, which is 127.
     */
    private var longField1: Long = 0
    /**
     * Read under 157, written under 202.
     */
    private var stringField4: String? = null
    /**
     * Read under 69 and written under 146, the number that reads into openPrice.
     */
    @JvmField
    var volume: Long = 0
    /**
     * Read under 39 and written under 101, the first key writeFields emits.
     */
    private var longField3: Long = 0
    /**
     * Read under 304, written under 305.
     */
    @JvmField
    var closePrice: Double = 0.0
    /**
     * Read under 221, written under 299.
     */
    @JvmField
    var highPrice: Double = 0.0
    /**
     * Read under 137, written under 3.
     */
    private var stringField5: String? = null
    /**
     * Read under 262, written under 206.
     */
    private var longField4: Long = 0
    /**
     * Read under 308, written under 20.
     */
    private var stringField6: String? = null
    /**
     * Read under 110, written under 248.
     */
    private var stringField7: String? = null
    /**
     * Read under 31, written under 95.
     */
    @JvmField
    var lowPrice: Double = 0.0
    /**
     * Read under 34, written under 27.
     */
    @JvmField
    var timeCode: Long = 0
    /**
     * Read under 28, written under 293.
     */
    private var stringField8: String? = null
    var longField6: Long = 0
    /**
     * Read under 144, written under 147.
     */
    private var stringField9: String? = null

    /**
     * Stores one value for a read number that the caller's readIndex has already taken. It must
     * consume exactly that one value in every branch so the caller's loop lands on the next key.
     * Known numbers are parsed, a JSON null is taken with nextNull, and an unknown number is
     * skipped.
     */
    protected fun readField(deserializer: JsonDeserializer, reader: ObjectReader, token: Int) {
        // True when the value is not JSON null. It is checked before any branch reads.
        val first = reader.peek() != JsonToken.NULL
        when (token) {
            11 -> {
                if (first) {
                    // Long and Double values come from the deserializer's adapter for the boxed
                    // type, and the result is unboxed into the primitive field.
                    longField1 = deserializer.getAdapter(ClassTypeAdapter(Long::class.javaObjectType)).read(reader) as Long
                    return
                } else {
                    // A null consumes the token and leaves the number field as it was. So if a key
                    // repeats, a later null clears a string field but not a number field.
                    reader.nextNull()
                    return
                }
            }
            28 -> {
                if (first) {
                    // A JSON boolean is accepted for a string field and stored as "true" or
                    // "false". Any other non-null token goes to nextString.
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField8 = reader.nextString()
                        return
                    } else {
                        stringField8 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField8 = null
                    reader.nextNull()
                    return
                }
            }
            31 -> {
                if (first) {
                    lowPrice = deserializer.getAdapter(ClassTypeAdapter(Double::class.javaObjectType)).read(reader) as Double
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            34 -> {
                if (first) {
                    timeCode = deserializer.getAdapter(ClassTypeAdapter(Long::class.javaObjectType)).read(reader) as Long
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            39 -> {
                if (first) {
                    longField3 = deserializer.getAdapter(ClassTypeAdapter(Long::class.javaObjectType)).read(reader) as Long
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            48 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        // date is stored as plain text, and nothing here parses or checks its
                        // format.
                        date = reader.nextString()
                        return
                    } else {
                        date = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    date = null
                    reader.nextNull()
                    return
                }
            }
            69 -> {
                if (first) {
                    volume = deserializer.getAdapter(ClassTypeAdapter(Long::class.javaObjectType)).read(reader) as Long
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            110 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField7 = reader.nextString()
                        return
                    } else {
                        stringField7 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField7 = null
                    reader.nextNull()
                    return
                }
            }
            119 -> {
                if (first) {
                    longField6 = deserializer.getAdapter(ClassTypeAdapter(Long::class.javaObjectType)).read(reader) as Long
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            131 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField3 = reader.nextString()
                        return
                    } else {
                        stringField3 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField3 = null
                    reader.nextNull()
                    return
                }
            }
            137 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField5 = reader.nextString()
                        return
                    } else {
                        stringField5 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField5 = null
                    reader.nextNull()
                    return
                }
            }
            144 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField9 = reader.nextString()
                        return
                    } else {
                        stringField9 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField9 = null
                    reader.nextNull()
                    return
                }
            }
            146 -> {
                if (first) {
                    openPrice = deserializer.getAdapter(ClassTypeAdapter(Double::class.javaObjectType)).read(reader) as Double
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            157 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField4 = reader.nextString()
                        return
                    } else {
                        stringField4 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField4 = null
                    reader.nextNull()
                    return
                }
            }
            186 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField2 = reader.nextString()
                        return
                    } else {
                        stringField2 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField2 = null
                    reader.nextNull()
                    return
                }
            }
            221 -> {
                if (first) {
                    highPrice = deserializer.getAdapter(ClassTypeAdapter(Double::class.javaObjectType)).read(reader) as Double
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            262 -> {
                if (first) {
                    longField4 = deserializer.getAdapter(ClassTypeAdapter(Long::class.javaObjectType)).read(reader) as Long
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            278 -> {
                if (first) {
                    // What flag accepts beyond true and false depends on the deserializer's
                    // Boolean adapter.
                    flag = deserializer.getAdapter(ClassTypeAdapter(Boolean::class.javaObjectType)).read(reader) as Boolean
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            304 -> {
                if (first) {
                    closePrice = deserializer.getAdapter(ClassTypeAdapter(Double::class.javaObjectType)).read(reader) as Double
                    return
                } else {
                    reader.nextNull()
                    return
                }
            }
            308 -> {
                if (first) {
                    if ((reader.peek() != JsonToken.BOOLEAN)) {
                        stringField6 = reader.nextString()
                        return
                    } else {
                        stringField6 = reader.nextBoolean().toString()
                        return
                    }
                } else {
                    stringField6 = null
                    reader.nextNull()
                    return
                }
            }
            else -> {
                // Unknown numbers, including any number a subclass passes on without claiming it,
                // have their value skipped and are otherwise ignored.
                reader.skipValue()
                return
            }
        }
    }

    /**
     * Writes only the base fields as a standalone object. The subclasses have their own entry
     * points that add their keys first.
     */
    fun write(
        deserializer: JsonDeserializer,
        objectWriter: ObjectWriter,
        fieldNameWriter: FieldNameWriter
    ) {
        objectWriter.beginObject()
        writeFields(deserializer, objectWriter, fieldNameWriter)
        objectWriter.endObject()
    }

    /**
     * Fills the base fields from one JSON object, passing each key's number to readField until
     * hasNext reports the end. An empty object leaves every field at its current value.
     */
    fun read(
        deserializer: JsonDeserializer,
        reader: ObjectReader,
        fieldIndexer: FieldIndexer
    ) {
        reader.beginObject()
        while (reader.hasNext()) {
            readField(
                deserializer,
                reader,
                fieldIndexer.readIndex(reader)
            )
        }
        reader.endObject()
    }

    /**
     * Emits the base keys without opening or closing an object, so the caller must already be
     * inside one. All ten Long and Double fields are always written through the deserializer's
     * adapters, and flag is always written as a raw boolean.
     */
    protected fun writeFields(
        deserializer: JsonDeserializer,
        objectWriter: ObjectWriter,
        fieldNameWriter: FieldNameWriter
    ) {
        fieldNameWriter.writeFieldName(objectWriter, 101)
        TypeAdapters.getAdapter(deserializer, Long::class.java, this.longField3).write(
            objectWriter,
            java.lang.Long.valueOf(longField3)
        )
        if ((this as Any) !== stringField2) {
            fieldNameWriter.writeFieldName(objectWriter, 50)
            objectWriter.value(stringField2)
        }
        if ((this as Any) !== stringField4) {
            fieldNameWriter.writeFieldName(objectWriter, 202)
            objectWriter.value(stringField4)
        }
        if ((this as Any) !== stringField8) {
            fieldNameWriter.writeFieldName(objectWriter, 293)
            objectWriter.value(stringField8)
        }
        if ((this as Any) !== stringField6) {
            fieldNameWriter.writeFieldName(objectWriter, 20)
            objectWriter.value(stringField6)
        }
        fieldNameWriter.writeFieldName(objectWriter, 151)
        objectWriter.value(flag)
        if ((this as Any) !== stringField7) {
            fieldNameWriter.writeFieldName(objectWriter, 248)
            objectWriter.value(stringField7)
        }
        if ((this as Any) !== date) {
            fieldNameWriter.writeFieldName(objectWriter, 281)
            objectWriter.value(date)
        }
        if ((this as Any) !== stringField5) {
            fieldNameWriter.writeFieldName(objectWriter, 3)
            objectWriter.value(stringField5)
        }
        fieldNameWriter.writeFieldName(objectWriter, 210)
        TypeAdapters.getAdapter(deserializer, Double::class.java, openPrice).write(
            objectWriter,
            java.lang.Double.valueOf(openPrice)
        )
        fieldNameWriter.writeFieldName(objectWriter, 305)
        TypeAdapters.getAdapter(deserializer, Double::class.java, closePrice).write(
            objectWriter,
            java.lang.Double.valueOf(closePrice)
        )
        fieldNameWriter.writeFieldName(objectWriter, 95)
        TypeAdapters.getAdapter(deserializer, Double::class.java, lowPrice).write(
            objectWriter,
            java.lang.Double.valueOf(lowPrice)
        )
        fieldNameWriter.writeFieldName(objectWriter, 299)
        TypeAdapters.getAdapter(deserializer, Double::class.java, highPrice).write(
            objectWriter,
            java.lang.Double.valueOf(highPrice)
        )
        fieldNameWriter.writeFieldName(objectWriter, 251)
        TypeAdapters.getAdapter(deserializer, Long::class.java, longField6).write(
            objectWriter,
            java.lang.Long.valueOf(longField6)
        )
        fieldNameWriter.writeFieldName(objectWriter, 0x7f)
        TypeAdapters.getAdapter(deserializer, Long::class.java, longField1).write(
            objectWriter,
            java.lang.Long.valueOf(longField1)
        )
        fieldNameWriter.writeFieldName(objectWriter, 146)
        TypeAdapters.getAdapter(deserializer, Long::class.java, volume).write(
            objectWriter,
            java.lang.Long.valueOf(volume)
        )
        fieldNameWriter.writeFieldName(objectWriter, 206)
        TypeAdapters.getAdapter(deserializer, Long::class.java, longField4).write(
            objectWriter,
            java.lang.Long.valueOf(longField4)
        )
        fieldNameWriter.writeFieldName(objectWriter, 27)
        TypeAdapters.getAdapter(deserializer, Long::class.java, timeCode).write(
            objectWriter,
            java.lang.Long.valueOf(timeCode)
        )
        if ((this as Any) !== stringField9) {
            fieldNameWriter.writeFieldName(objectWriter, 147)
            objectWriter.value(stringField9)
        }
        if ((this as Any) !== stringField3) {
            fieldNameWriter.writeFieldName(objectWriter, 137)
            objectWriter.value(stringField3)
        }
    }
}
