/*
 * Gson adapter for String fields: reading turns a JSON null, or a missing reader, into an empty
 * string, and writing hands the value straight to the writer.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * A [TypeAdapter] to convert nulls into string with empty value
 */
class StringAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value).asUnit()
    }

    override fun read(reader: JsonReader?): String {
        return reader?.let {
            // The null token must be consumed with nextNull so the reader moves past it.
            if (it.peek() == JsonToken.NULL) {
                reader.nextNull()
                ""
            } else {
                reader.nextString()
            }
        } ?: ""
    }
}
