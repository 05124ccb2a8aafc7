/*
 * Reads ints leniently. A JSON null gives 0, and a string is parsed with blank treated as "0", so
 * "" gives 0 and "42" gives 42. Other tokens go through nextInt.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter?, value: Int?) {
        out?.value(value).asUnit()
    }

    override fun read(inn: JsonReader?): Int = inn?.run {
        when (peek()) {
            JsonToken.NULL -> nextNull().asUnit().let { 0 }
            JsonToken.STRING -> nextString().ifBlank { "0" }.toInt()
            else -> nextInt()
        }
    } ?: 0
}
