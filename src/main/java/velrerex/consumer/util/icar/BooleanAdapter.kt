/*
 * Reads booleans leniently. A JSON null becomes false, a string is true only if it equals "true"
 * ignoring case, and any other token is read as a real boolean. Writing emits the value or null.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter?, value: Boolean?) {
        out?.value(value).asUnit()
    }

    override fun read(inn: JsonReader?): Boolean = inn?.run {
        when (peek()) {
            JsonToken.NULL -> nextNull().asUnit().let { false }
            JsonToken.STRING -> nextString().toBoolean()
            else -> nextBoolean()
        }
    } ?: false
}
