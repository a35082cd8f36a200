package o

import com.google.gson.JsonNull

/** The JSON value a script bridge gives for a missing answer. */
internal object Defaults {
    val nullSlot: JsonNull = JsonNull.INSTANCE
}
