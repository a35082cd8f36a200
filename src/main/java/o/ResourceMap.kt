package o

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The values a script bridge answers the page with, by name; its text is the JSON object. */
class ResourceMap {
    val content: MutableMap<String, JsonElement> = LinkedHashMap()

    override fun toString(): String = JsonObject().also { json -> content.forEach { (key, value) -> json.add(key, value) } }.toString()
}
