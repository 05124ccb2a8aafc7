/*
 * Writes a SortType as its value field, or JSON null when it is absent, and reads one by passing
 * the next string to SortType.from.
 */
package velrerex.consumer.util.icar

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import velrerex.consumer.entity.SortType

class SortTypeAdapter : TypeAdapter<SortType>() {
    override fun write(out: JsonWriter?, sortType: SortType?) {
        out?.value(sortType?.value).asUnit()
    }

    override fun read(inn: JsonReader?): SortType = SortType.from(inn?.nextString() ?: "")
}
